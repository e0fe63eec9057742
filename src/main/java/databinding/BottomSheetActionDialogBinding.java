/*
 * The model and its data LiveData are tracked through dirty bits in mDirtyFlags, guarded by the
 * binding's lock. Each change only sets bits and requests a rebind; executeBindings then clears
 * the bits and rewrites every view from the current sheet data in one pass. Clicks never touch the
 * views: they go through answer, which reads the same model.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import quebec.artm.chrono.R;
import ui.bottomsheet.ActionClick;
import ui.bottomsheet.ActionType2;
import ui.bottomsheet.BottomSheetDataModel;
import ui.bottomsheet.BottomSheetDialogViewModel;
import ui.bottomsheet.DialogAction;

/**
 * Generated code of the data-binding compiler, written here as source: the binding of
 * fragment_bottom_sheet_action_dialog. It shows the title and subtitle of the view model's sheet
 * data and its two buttons (shown when labelled), whose clicks answer the sheet's action through the
 * model and close the sheet; the fragment fills the bullet list. A sheet with an annotated link that
 * leads somewhere (the card's registration page, contact us) shows it as a button, and one with
 * help its help button; they answer ON_LINK and ON_HELP. Bit 1 is the sheet data, bit 2 the
 * model, bit 4 a full rebind.
 */
public class BottomSheetActionDialogBinding extends ViewDataBinding {
    /**
     * Holds the one view found by id rather than by tag, with its slot (3) in the bindings array.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_bullet_items, 3);
    }

    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView rvBulletItems;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button linkButton;
    public final Button helpButton;
    private BottomSheetDialogViewModel mModel;
    private long mDirtyFlags = -1L;

    public BottomSheetActionDialogBinding(View root) {
        // 8 view slots: 0 is the root and 7 the help button, matching the casts below.
        this(root, mapBindings(null, root, 8, null, viewsWithIds));
    }

    private BottomSheetActionDialogBinding(View root, Object[] bindings) {
        // One observed local field: the model's data LiveData, registered as field 0 in
        // executeBindings.
        super(null, root, 1);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.rvBulletItems = (RecyclerView) bindings[3];
        this.primaryButton = (Button) bindings[4];
        this.secondaryButton = (Button) bindings[5];
        this.linkButton = (Button) bindings[6];
        this.helpButton = (Button) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.linkButton.setTag(null);
        this.helpButton.setTag(null);
        this.primaryButton.setOnClickListener(v -> answer(ActionType2.ON_PRIMARY_ACTION));
        this.secondaryButton.setOnClickListener(v -> answer(ActionType2.ON_SECONDARY_ACTION));
        this.linkButton.setOnClickListener(v -> answer(ActionType2.ON_LINK));
        this.helpButton.setOnClickListener(v -> answer(ActionType2.ON_HELP));
        setRootTag(root);
        // Everything starts dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    public BottomSheetDialogViewModel getModel() {
        return this.mModel;
    }

    public void setModel(BottomSheetDialogViewModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 2 marks a new model; 1 is the variable id that setVariable also matches.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: executeBindings treats bits 1, 2 and 4 (mask 7) the same, so
            // bit 4 alone forces the full pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the data LiveData: its change sets bit 1, and returning true asks for a
        // rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a change arriving during binding sets fresh bits
            // and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 7L) != 0L) {
            BottomSheetDialogViewModel model = this.mModel;
            MutableLiveData<BottomSheetDataModel> data = model != null ? model.getDataLiveData() : null;
            // Moves the observation to the current model's LiveData, dropping the previous one
            // when the model was replaced or set to null.
            updateLiveDataRegistration(0, data);
            BottomSheetDataModel sheet = data != null ? data.getValue() : null;
            TextViewBindingAdapter.setText(this.titleText, sheet != null ? sheet.getTitle() : null);
            TextViewBindingAdapter.setText(this.subtitleText, sheet != null ? sheet.getSubtitle() : null);
            String primary = sheet != null ? sheet.getPrimaryAction() : null;
            String secondary = sheet != null ? sheet.getSecondaryAction() : null;
            TextViewBindingAdapter.setText(this.primaryButton, primary);
            // A null or empty label hides the button, so a sheet with only a primary action shows
            // a single button.
            this.primaryButton.setVisibility(primary != null && !primary.isEmpty() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.secondaryButton, secondary);
            this.secondaryButton.setVisibility(secondary != null && !secondary.isEmpty() ? View.VISIBLE : View.GONE);
            DialogAction link = sheet != null ? sheet.getAnnotatedStringType() : null;
            // Only the listed DialogAction values give a label; any other value, or none, leaves
            // 0, so the text is not set and the link button is hidden.
            int linkText = link == DialogAction.REGISTER_OPUS_CARD ? R.string.sheet_link_register_card
                    : link == DialogAction.OPUS_GENERIC_ERROR || link == DialogAction.OPUS_TRANSACTION_FAILED
                    || link == DialogAction.OPUS_TRANSACTION_CANCELLED ? R.string.sheet_link_contact_us : 0;
            if (linkText != 0) this.linkButton.setText(linkText);
            this.linkButton.setVisibility(linkText != 0 ? View.VISIBLE : View.GONE);
            this.helpButton.setVisibility(sheet != null && sheet.getHasHelp() ? View.VISIBLE : View.GONE);
        }
    }

    /** A button's click: the sheet's answer with the button's action id, then the sheet closes. */
    private void answer(ActionType2 response) {
        BottomSheetDialogViewModel model = this.mModel;
        // With no model set, clicks do nothing and the sheet stays open.
        if (model == null) return;
        BottomSheetDataModel sheet = model.getDataLiveData().getValue();
        // Only primary and secondary clicks carry the sheet's action id; link and help clicks send
        // null, as does every click when the sheet has no data.
        model.getActions().setValue(new ActionClick(response, sheet == null ? null
                : response == ActionType2.ON_PRIMARY_ACTION ? sheet.getPrimaryActionId()
                : response == ActionType2.ON_SECONDARY_ACTION ? sheet.getSecondaryActionId() : null));
        // Finds the fragment owning the root view; the sheet is dismissed only when that fragment
        // is a DialogFragment.
        androidx.fragment.app.Fragment sheetFragment = androidx.fragment.app.FragmentManager.findFragment(getRoot());
        if (sheetFragment instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) sheetFragment).dismiss();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (1 == variableId) {
            setModel((BottomSheetDialogViewModel) variable);
            return true;
        }
        return false;
    }
}
