package bill;

import app.bill.sheet.AmountInputDialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point in the fragment component; it fills the dialog's injected fields.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AmountInputDialog.class
)
public interface AmountInputDialogEntryPoint {
    void injectAmountInputBottomSheetDialog(AmountInputDialog dialog);
}
