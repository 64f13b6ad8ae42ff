/*
 * Forwards each AdMob paid event to Adjust as ad revenue.
 */
package ads;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class AdRevenueListener implements OnPaidEventListener {
    @Override
    public final void onPaidEvent(@NonNull AdValue adValue) {
        if (adValue != null) {
            AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
            // Micros become currency units: 1,500,000 micros gives 1.5 in the event's currency.
            adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0, adValue.getCurrencyCode());
            Adjust.trackAdRevenue(adjustAdRevenue);
        }
    }
}
