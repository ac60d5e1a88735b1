/*
 * Robolectric unit tests of the helper classes: the AppUtils device id and date formats, the
 * uniqueness of UIDGenerator output, VPNChecker on and off a VPN network, the invite text, and two
 * Constants addresses.
 */
package com.torneno.playnado;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;

import com.torneno.playnado.helper.AppUtils;
import com.torneno.playnado.helper.Constants;
import com.torneno.playnado.helper.InviteHelper;
import com.torneno.playnado.helper.UIDGenerator;
import com.torneno.playnado.helper.VPNChecker;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The calls to the helper classes. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void appUtilsGivesTheDeviceIdAndBothDateForms() {
        // The test writes the id into the secure settings first, so getDeviceId must return
        // exactly that value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f00d");
        assertEquals("5e1f00d", AppUtils.getDeviceId(context));
        assertTrue(AppUtils.getCurrentFormattedDate(),
                AppUtils.getCurrentFormattedDate().matches("\\S+ - \\S+ - \\d\\d - \\d{4} - \\d\\d : \\d\\d \\S+"));
        assertTrue(AppUtils.FormattedDate(), AppUtils.FormattedDate().matches("\\S+ \\d\\d, \\d{4} • \\d\\d:\\d\\d \\S+"));
    }

    @Test
    public void generatedUidsAreSixDigitsAndNeverRepeat() {
        Set<String> seen = new HashSet<>();
        // All 2000 draws must be six digits with no repeat; seen.add returns false on a duplicate.
        for (int i = 0; i < 2000; i++) {
            String uid = UIDGenerator.generateUID();
            assertTrue(uid, uid.matches("\\d{6}"));
            assertTrue(uid, seen.add(uid));
        }
    }

    @Test
    public void vpnIsSeenOnlyOnAVpnNetwork() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // With no capabilities set, the active network is not a VPN; adding TRANSPORT_VPN to the
        // active network's capabilities must flip the result.
        assertFalse(new VPNChecker(context).isVpnActive());
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertTrue(new VPNChecker(context).isVpnActive());
    }

    @Test
    public void inviteTextCarriesTheCodeAndConstantsNameTheirFiles() {
        assertTrue(new InviteHelper(context).getInviteText("AB12").contains("AB12"));
        // COLLECT_AVAILABLE is checked relative to BASE_URL, so only its file name is pinned.
        assertEquals("https://app-server.example/teastgem/coin_history.php", Constants.COIN_HISTORY);
        assertEquals(Constants.BASE_URL + "refcoincollect_available.php", Constants.COLLECT_AVAILABLE);
    }
}
