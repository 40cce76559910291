/*
 * Runs the start guide onboarding screen: a nickname check starts a chain of registration steps,
 * and on success it starts background services and navigates away. Control goes from onLetsGoClick
 * through isNicknameAvailableUseCase to createUserOrShowError and then createUser, which calls the
 * private helpers in a fixed order. Every visible change goes through mutableViewState, where
 * NewUserViewState.copy is called with positional flags. The nickname-check and connection-error
 * jobs are each cancelled before being launched again, so at most one of each is active.
 */
package me.solvotix.android.presentation.onboarding.startguide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.solvotix.android.R
import me.solvotix.android.base.analytics.Analytic
import me.solvotix.android.base.analytics.AnalyticEvent
import me.solvotix.android.base.ui.BaseViewModel
import me.solvotix.android.base.util.LiveEvent
import me.solvotix.android.base.util.SoundPlayerProvider
import me.solvotix.android.data.xmpp.OpenFireSessionManager
import me.solvotix.android.domain.model.ProxError
import me.solvotix.android.domain.usecase.CachedServerPubKeyUseCase
import me.solvotix.android.domain.usecase.CreateAccountUseCase
import me.solvotix.android.domain.usecase.CreateNewUserWalletModelUseCase
import me.solvotix.android.domain.usecase.GetLocaleUseCase
import me.solvotix.android.domain.usecase.IsNicknameAvailableUseCase
import me.solvotix.android.domain.usecase.Output
import me.solvotix.android.domain.usecase.SetUserRegisteredUseCase
import me.solvotix.android.domain.usecase.wallet.CreateWalletUseCase
import me.solvotix.android.domain.usecase.wallet.GenerateMnemonicUseCase
import me.solvotix.android.domain.usecase.wallet.GetBtcExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetMenaExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.GetSelleTixExchangeRatesUseCase
import me.solvotix.android.domain.usecase.wallet.RegisterInDistributionUseCase
import me.solvotix.android.domain.usecase.wallet.StartCoreServicesUseCase
import me.solvotix.android.presentation.onboarding.StartRouter
import me.solvotix.android.presentation.onboarding.startguide.model.NewUserViewState
import me.solvotix.android.presentation.onboarding.startguide.model.RegistrationModel

import timber.log.Timber

class StartGuideViewModel(
    internal val isNicknameAvailableUseCase: IsNicknameAvailableUseCase,
    private val cachedServerPubKeyUseCase: CachedServerPubKeyUseCase,
    private val createAccountUseCase: CreateAccountUseCase,
    private val createNewUserWalletModelUseCase: CreateNewUserWalletModelUseCase,
    private val setUserRegisteredUseCase: SetUserRegisteredUseCase,
    private val generateMnemonicUseCase: GenerateMnemonicUseCase,
    private val createWalletUseCase: CreateWalletUseCase,
    internal val getBtcExchangeRatesUseCase: GetBtcExchangeRatesUseCase,
    internal val getSelleTixExchangeRatesUseCase: GetSelleTixExchangeRatesUseCase,
    internal val getMenaExchangeRatesUseCase: GetMenaExchangeRatesUseCase,
    private val startCoreServicesUseCase: StartCoreServicesUseCase,
    private val registerInDistributionUseCase: RegisterInDistributionUseCase,
    private val getLocaleUseCase: GetLocaleUseCase,
    private val soundPlayerProvider: SoundPlayerProvider,
    private val analytic: Analytic,
    private val openFireSessionManager: OpenFireSessionManager
) : BaseViewModel() {

    /**
     * Cancelled at the start of each onLetsGoClick, so a quick second tap drops the first check
     * and any registration it had started.
     */
    private var nicknameCheckJob: Job? = null
    internal var registrationJob: Job? = null
    /**
     * Kept so a new error restarts the three-second window and so createUserOrShowError can see
     * that an error is already showing.
     */
    private var connectionErrorJob: Job? = null

    /**
     * Starts with a default state, so the ?.copy calls below have a value to copy from the first
     * call on.
     */
    internal val mutableViewState = MutableLiveData<NewUserViewState>().apply { value = NewUserViewState() }
    val viewStateLD: LiveData<NewUserViewState> = mutableViewState

    /**
     * Set to true by onLogoClick on the twentieth tap of each run of taps.
     */
    var fakeLocationMapEvent = LiveEvent<Boolean>()
    private var logoClickCount = 0

    /**
     * Each step needs the result of the one before it, and the method returns false at the first
     * failure without running later steps. For example, an empty mnemonic returns false before any
     * server key is fetched. Only a full success launches the rate loads, starts services,
     * navigates and returns true.
     */
    internal suspend fun createUser(nickname: String): Boolean {
        val mnemonicOutput = generateMnemonicUseCase.execute(Unit)
        if (mnemonicOutput is Output.Error) return false
        val mnemonic = (mnemonicOutput as Output.Success).result
        if (mnemonic.isEmpty()) return false

        // fetchServerPubKey already starts the connection error on failure, so this line only
        // stops.
        val serverPubKey = fetchServerPubKey() ?: return false
        Timber.d("Wallet....... -> serverPbKey: $serverPubKey; SIGNATURE_CHECK")

        val registrationModel = buildRegistrationModel(nickname, serverPubKey, mnemonic) ?: return false
        // registerUser sets the failure state itself, either the taken-name flags or the
        // connection error.
        if (!registerUser(registrationModel)) return false

        if (createWalletUseCase.execute(CreateWalletUseCase.Input(mnemonic, nickname)) is Output.Error) return false
        if (setUserRegisteredUseCase.execute(nickname) is Output.Error) return false

        // Exchange rates are loaded in the background, independent of this view model's lifecycle
        GlobalScope.launch(Dispatchers.IO) {
            getBtcExchangeRatesUseCase.execute(Unit)
            getSelleTixExchangeRatesUseCase.execute(Unit)
            getMenaExchangeRatesUseCase.execute(Unit)
        }
        // Unlike the rate loads, these calls run in order on the caller's coroutine before
        // navigation.
        startCoreServicesUseCase.execute(Unit)
        registerInDistributionUseCase.execute(Unit)
        openFireSessionManager.register()
        analytic.track(AnalyticEvent.AccountCreated)
        Timber.d("Registration Finished SIGNATURE_CHECK")
        // Waits half a second before the sound and the route change.
        delay(500)
        soundPlayerProvider.playSound(R.raw.create_solvotix_sound)
        navigationLD.value = StartRouter.StartGuideToFensaRia
        return true
    }

    /**
     * Returns null when the wallet model use case returns null; otherwise fills the model with the
     * nickname, client key, signed message, locale language and a fixed string.
     */
    private suspend fun buildRegistrationModel(
        nickname: String,
        serverPubKey: String,
        mnemonic: String
    ): RegistrationModel? {
        Timber.d("Generating wallet and client keys")
        val createNewUserWalletModelInput = CreateNewUserWalletModelUseCase.Input(mnemonic, serverPubKey)
        return createNewUserWalletModelUseCase.execute(createNewUserWalletModelInput)?.run {
            RegistrationModel(
                nickname,
                this.clientBase64PubKey,
                this.signedMessage,
                getLocaleUseCase.execute().language,
                "118")
        } ?: Timber.e("wallet core was not created").let { null }
    }

    /**
     * On Output.Error this also launches the connection-error display before returning null.
     */
    private suspend fun fetchServerPubKey(): String? {
        return when (val localeOutput = cachedServerPubKeyUseCase.execute(Unit)) {
            is Output.Success -> localeOutput.result
            is Output.Error -> Timber.e("Failed to fetch Server PubKey")
                .let {
                    showConnectionError()
                    null
                }
        }
    }

    /**
     * On success it returns the use case's own Boolean. On error, a ValueAlreadyExists among the
     * errors sets five flags directly instead of showing the connection error, and any other error
     * shows it. Both error paths return false.
     */
    private suspend fun registerUser(registrationModel: RegistrationModel): Boolean {
        Timber.d("Registering user ${registrationModel.nickname}")
        return when (val createAccountOutput = createAccountUseCase.execute(registrationModel)) {
            is Output.Success -> createAccountOutput.result
            is Output.Error -> {
                val error = createAccountOutput.errors.firstOrNull { it is ProxError.ValueAlreadyExists }
                if (error != null) {
                    mutableViewState.value = mutableViewState.value?.copy(true, true, true, false, true)
                } else {
                    showConnectionError()
                }
                false
            }
        }
    }

    internal fun showConnectionError() {
        // Two errors in quick succession therefore give a single three-second window, counted from
        // the later one.
        connectionErrorJob?.takeIf { it.isActive }?.cancel()
        connectionErrorJob = viewModelScope.launch {
            // This changes the current state object in place without reassigning it, so
            // viewStateLD observers are not told by this line; connectionErrorLive carries the
            // error at once.
            mutableViewState.value?.textError = true
            connectionErrorLive.value = ProxError.ConnectionError()
            delay(3_000)
            // Any field not passed keeps its current value.
            mutableViewState.value = mutableViewState.value?.copy(true, false, true, false)
            // Setting the same object again makes LiveData dispatch it once more.
            mutableViewState.value = mutableViewState.value
        }
    }

    /**
     * A createUser failure that has shown nothing yet (no connection error running, input still
     * off) shows the connection error, which gives the input back.
     */
    internal suspend fun createUserOrShowError(nickname: String) {
        // createUser always runs first; the two state checks are read only after it returns false.
        if (!createUser(nickname) && connectionErrorJob?.isActive != true &&
            mutableViewState.value?.inputEnabled == false) showConnectionError()
    }

    fun onLetsGoClick(nickname: String) {
        Timber.d("checkNicknameAvailable() $nickname LOG_NICKNAME_ISSUE SIGNATURE_CHECK")
        // Puts the screen into its checking state before any work starts, so the flags change at
        // once on tap.
        mutableViewState.value =
                mutableViewState.value?.copy(false, false, false, true, true)
        nicknameCheckJob?.takeIf { it.isActive }?.cancel()
        // An available nickname goes on to registration, and a use-case error shows the connection
        // error.
        nicknameCheckJob = viewModelScope.launch {
            // A taken nickname gets the state NicknameAvailabilityCheck sets for it (input back on,
            // not-unique error).
            when (val nicknameOutput = isNicknameAvailableUseCase.execute(nickname)) {
                is Output.Success -> if (nicknameOutput.result) createUserOrShowError(nickname)
                    else mutableViewState.value = mutableViewState.value?.copy(true, false, true, false, false)
                is Output.Error -> showConnectionError()
            }
        }
    }

    fun onLogoClick() {
        Timber.d("onLogoClick()")
        // Every 20th tap on the logo opens the fake location map
        logoClickCount += 1
        // The reset makes the event fire again after each further twenty taps.
        if (logoClickCount == 20) {
            fakeLocationMapEvent.value = true
            logoClickCount = 0
        }
    }

    /**
     * Both navigation methods only post a StartRouter route on navigationLD and change no state
     * here.
     */
    fun onRestoreAccountClick() {
        navigationLD.value = StartRouter.StartGuideToRestoreIntro
    }

    fun openFakeLocationMap() {
        navigationLD.value = StartRouter.StartGuideToFakeLocationMap
    }

}
