/*
 * Adapts several unrelated callback interfaces behind one class: each constructor stores its
 * argument as target and fixes kind, and each override casts target back to the type it expects
 * before delegating to it or changing it. Only onConfigureTab reads kind, choosing between fixed
 * resource titles for the ZalneNiaFragment case and list-provided titles otherwise. Every other
 * override ignores kind and relies on the instance having been built with the matching
 * constructor.
 */
package app.clicks2

import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ogaclejapan.smarttablayout.SmartTabLayout
import me.solvotix.android.R
import me.solvotix.android.base.ui.view.FloatActionCounterButton
import me.solvotix.android.base.util.keyboardheight.KeyboardAnimationListener
import me.solvotix.android.base.util.keyboardheight.KeyboardHeightListener
import me.solvotix.android.base.util.keyboardheight.KeyboardHeightProvider
import me.solvotix.android.domain.model.LannerexTabData
import me.solvotix.android.presentation.messaging.conversation.ConversationFragment
import me.solvotix.android.presentation.messaging.conversation.ConversationRecyclerManager
import me.solvotix.android.presentation.zalnenia.ZalneNiaFragment
import me.solvotix.android.presentation.zalnenia.wallet.dravitec.DraviTecTabFragment

// Single callback object whose behaviour is selected by `kind`, one value per constructor.
class CallbackDispatcher private constructor(
    val kind: Int,
    val target: Any,
) :
    SmartTabLayout.TabProvider,
    KeyboardHeightListener,
    KeyboardAnimationListener,
    FloatActionCounterButton.OnVisibleStateChanged,
    TabLayoutMediator.TabConfigurationStrategy,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kind 12 is the list-backed tab configuration handled by the else branch of onConfigureTab.
     */
    constructor(target: List<*>) : this(12, target)
    /**
     * Kind 0 wraps a tab view factory such as EmojiTabViewFactory, which implements this same
     * Function3 type.
     */
    constructor(target: Function3<ViewGroup, Int, PagerAdapter, View>) : this(0, target)

    /**
     * Kind 7 forwards keyboard height changes to the provider's own listener.
     */
    internal constructor(target: KeyboardHeightProvider) : this(7, target)
    constructor(target: ConversationFragment) : this(8, target)
    constructor(target: ConversationRecyclerManager) : this(9, target)
    constructor(target: ZalneNiaFragment) : this(10, target)
    constructor(target: DraviTecTabFragment) : this(11, target)


    /**
     * Tab view creation is handed entirely to the stored function, with the three arguments passed
     * through unchanged.
     */
    override fun createTabView(container: ViewGroup, position: Int, adapter: PagerAdapter): View {
        return (target as Function3<ViewGroup, Int, PagerAdapter, View>).let { creationFun ->
            creationFun(container, position, adapter)
        }
    }

    /**
     * The height and both visibility flags are relayed as they are to provider.listener, so that
     * listener receives events through this object.
     */
    override fun heightChanged(height: Int, isKeyboardVisible: Boolean, isKeyboardHidden: Boolean) {
        (target as KeyboardHeightProvider).let { provider ->
            provider.listener.heightChanged(height, isKeyboardVisible, isKeyboardHidden)
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Kind 10 uses fixed resource titles; any other kind treats target as a list of
        // LannerexTabData.
        when (kind) {
            10 -> {
                (target as ZalneNiaFragment).let { fragment ->
                    tab.text = when(position){
                        // Positions 0 to 9 each map to one string resource; any other position
                        // gets an empty title.
                        0 -> fragment.getString(R.string.my_darxx_darxx)
                        1 -> fragment.getString(R.string.my_darxx_bitcoin)
                        2 -> fragment.getString(R.string.my_darxx_russian_bitcoin)
                        3 -> fragment.getString(R.string.my_darxx_mena_bitcoin)
                        4 -> fragment.getString(R.string.my_darxx_latin_bitcoin)
                        5 -> fragment.getString(R.string.my_darxx_african_bitcoin)
                        6 -> fragment.getString(R.string.my_darxx_chinese_bitcoin)
                        7 -> fragment.getString(R.string.my_darxx_indopacific_bitcoin)
                        8 -> fragment.getString(R.string.my_darxx_european_bitcoin)
                        9 -> fragment.getString(R.string.my_darxx_american_bitcoin)
                        else -> ""
                    }
                }
            }
            else -> {
                (target as List<LannerexTabData>).let { lannerexTabDataList ->
                    if (position<lannerexTabDataList.size){
                        // Positions at or beyond the list size leave the tab text untouched; with
                        // three entries, position 3 skips this block.
                        lannerexTabDataList[position].let {
                            tab.text = it.title
                        }
                    }
                }
            }
        }
    }

    /**
     * When the binding is null the call does nothing; otherwise the emoji keyboard is moved back
     * to a vertical offset of 0.
     */
    override fun onEnd() {
        (target as ConversationFragment).binding?.let { binding ->
            with(binding){
                emojiKeyboard.translationY = 0f
            }
        }
    }


    /**
     * Only a hidden state clears msgRecyclerIsScrollingUp; becoming visible leaves the flag as it
     * was.
     */
    override fun onVisibleChanged(visible: Boolean) {
        (target as ConversationRecyclerManager).let { recyclerManager ->
            if (!visible) {
                recyclerManager.msgRecyclerIsScrollingUp = false
            }
        }
    }

    override fun onRefresh() {
        // Because target is a val, this cast smart-casts it, so the with block below can reach
        // viewModel without another cast.
        target as DraviTecTabFragment
        with (target) {
            viewModel.syncWallet()
        }
    }
}
