package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ca.mellevel.garnerel.mypcmobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BalanceTopUpBindingTest {

    @Test
    public void bindsTheConfirmationLayoutByTheIdsTheScreensUse() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.view_confirmation_layout, null, false);

        BalanceTopUpBinding binding = BalanceTopUpBinding.bind(root);

        // TopUpActivity and ConfirmationView write the amount through this field; it must be the
        // view the layout names amountAddedToBalanceTextView.
        TextView amountView = root.findViewById(R.id.amountAddedToBalanceTextView);
        assertSame(amountView, binding.amountAddedTextView);
        assertSame(root, binding.getRoot());
        binding.amountAddedTextView.setText("$25.00");
        assertEquals("$25.00", amountView.getText().toString());
    }
}
