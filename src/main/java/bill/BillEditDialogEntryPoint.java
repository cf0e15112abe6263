package bill;

import app.bill.sheet.BillEditDialog;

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
        topLevelClass = BillEditDialog.class
)
public interface BillEditDialogEntryPoint {
    void injectBillEditBottomSheetDialog(BillEditDialog dialog);
}
