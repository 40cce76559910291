/*
 * Sets up a test screen for the native wallet core with two buttons. Sync is handed a
 * MultiClickListener built with this activity, while Run asks the WalletProxyService singleton for
 * deposit addresses for four currency codes and writes each result to the debug log under TAG. An
 * exception from any lookup is caught in the click handler and only its message is logged, so a
 * failing core call does not end the activity.
 */
package me.solvotix.android.presentation.testcore;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gallelin.walletcore.WalletProxyService;

import app.ui.listeners.MultiClickListener;
import me.solvotix.android.R;

/**
 * This is a testing activity linking the C++ app core.
 */
public class TestCxxCoreActivity extends AppCompatActivity {
	public static final String TAG = "Test C++ lib";
	public WalletProxyService walletService;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, otherwise they return null
		// and setOnClickListener throws.
		setContentView(R.layout.test_cxx_core);

		walletService = WalletProxyService.Companion.getInstance();

		Button SyncButton = findViewById(R.id.SyncButton);
		Button RunButton = findViewById(R.id.RunButton);

		SyncButton.setOnClickListener(new MultiClickListener(this));
		RunButton.setOnClickListener(view -> {
			// All four lookups share one try block, so an exception on one code skips the
			// remaining lookups and all four log lines.
			try {
				WalletProxyService service = WalletProxyService.Companion.getInstance();
				String btcAddress = service.getDepositAddress("BTC");
				String ethAddress = service.getDepositAddress("ETH");
                String polAddress = service.getDepositAddress("POL");
                String ltcAddress = service.getDepositAddress("LTC");
				Log.d(TAG, btcAddress);
				Log.d(TAG, ethAddress);
                Log.d(TAG, polAddress);
                Log.d(TAG, ltcAddress);

			} catch (Exception e) {
				Log.d(TAG, "onCreate: " + e.getMessage());
			}
		});
	}
}
