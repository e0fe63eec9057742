package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import quebec.artm.chrono.R;
import ui.bottomsheet.BottomSheetDataModel;
import ui.bottomsheet.BottomSheetDialogViewModel;

/**
 * Generated code of the data-binding compiler, written here as source: the binding of
 * fragment_bottom_sheet_action_dialog. It shows the title and subtitle of the view model's sheet
 * data; the fragment fills the bullet list. Bit 1 is the sheet data, bit 2 the model, bit 4 a
 * full rebind.
 */
public class BottomSheetActionDialogBinding extends ViewDataBinding {
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_bullet_items, 3);
    }

    public final TextView titleText;
    public final TextView subtitleText;
    public final RecyclerView rvBulletItems;
    private BottomSheetDialogViewModel mModel;
    private long mDirtyFlags = -1L;

    public BottomSheetActionDialogBinding(View root) {
        this(root, mapBindings(null, root, 4, null, viewsWithIds));
    }

    private BottomSheetActionDialogBinding(View root, Object[] bindings) {
        super(null, root, 1);
        this.titleText = (TextView) bindings[1];
        this.subtitleText = (TextView) bindings[2];
        this.rvBulletItems = (RecyclerView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public BottomSheetDialogViewModel getModel() {
        return this.mModel;
    }

    public void setModel(BottomSheetDialogViewModel model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 7L) != 0L) {
            BottomSheetDialogViewModel model = this.mModel;
            MutableLiveData<BottomSheetDataModel> data = model != null ? model.getDataLiveData() : null;
            updateLiveDataRegistration(0, data);
            BottomSheetDataModel sheet = data != null ? data.getValue() : null;
            TextViewBindingAdapter.setText(this.titleText, sheet != null ? sheet.getTitle() : null);
            TextViewBindingAdapter.setText(this.subtitleText, sheet != null ? sheet.getSubtitle() : null);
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
