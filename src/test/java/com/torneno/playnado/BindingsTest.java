/*
 * Inflates every listed view-binding class by calling its static inflate(LayoutInflater) method
 * through reflection, then checks that the root and each public instance field are non-null. A
 * layout that lacks a view its binding expects fails here, with the class and field named in the
 * message.
 */
package com.torneno.playnado;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.torneno.playnado.databinding.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding inflates its layout and finds every view that it names. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        Class<?>[] bindings = {
                LayoutAccountBlockDailogBinding.class, LayoutAppUpdateDailogBinding.class,
                LayoutCoinHistoryBinding.class, LayoutDialogPaymentRequestBinding.class,
                LayoutItemUserWorkBinding.class, LayoutPaymentHistoryItemBinding.class,
                LayoutPaymentMethodItemBinding.class, LayoutReferralItemBinding.class,
                LayoutRulesWorkAlertBinding.class, LayoutSupportNoticeBinding.class,
                LayoutTelegramBotOpenerBinding.class};
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Class<?> type : bindings) {
            // The method is static, hence the null receiver; the one-argument overload needs no
            // parent view.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(type.getSimpleName(), binding.getRoot());
            for (Field field : type.getFields()) {
                // Static fields are skipped because they belong to the class, not to an inflated
                // layout.
                if (!Modifier.isStatic(field.getModifiers())) {
                    assertNotNull(type.getSimpleName() + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
