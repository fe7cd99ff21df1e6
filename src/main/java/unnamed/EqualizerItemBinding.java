package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennorix.xjy.autoeq.R;

public final class EqualizerItemBinding extends BaseBinding {
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  static {
    viewIndexes.put(R.id.textView6, 6);
    viewIndexes.put(R.id.imageView3, 7);
    viewIndexes.put(R.id.imageView2, 8);
  }
  
  public final ImageButton actionButton;
  
  public final CheckBox leftCheck;
  
  public final CheckBox mainCheck;
  
  public final CheckBox middleCheck;
  
  public final CheckBox rightCheck;
  
  public Presenter presenter;
  
  public ItemState state;
  
  public DispatchClickListener clickListener;
  
  public long dirtyFlags = -1;
  
  public EqualizerItemBinding(View root) {
    super(null, root, 1);
    Object[] bindings = mapBindings(root, 9, viewIndexes);
    ImageView imageView2 = (ImageView)bindings[8];
    ImageView imageView3 = (ImageView)bindings[7];
    TextView textView6 = (TextView)bindings[6];
    this.mainCheck = (CheckBox)bindings[1];
    this.mainCheck.setTag(null);
    this.actionButton = (ImageButton)bindings[5];
    this.actionButton.setTag(null);
    this.leftCheck = (CheckBox)bindings[2];
    this.leftCheck.setTag(null);
    this.middleCheck = (CheckBox)bindings[3];
    this.middleCheck.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.rightCheck = (CheckBox)bindings[4];
    this.rightCheck.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 128;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object) {
    ItemState changedState = (ItemState)object;
    if (localFieldId != 0) {
      if (localFieldId != 4) {
        if (localFieldId != 27) {
          if (localFieldId != 31) {
            if (localFieldId != 28) {
              if (localFieldId != 41)
                return false; 
              synchronized (this) {
                this.dirtyFlags |= 0x40L;
              } 
              return true;
            } 
            synchronized (this) {
              this.dirtyFlags |= 0x20L;
            } 
            return true;
          } 
          synchronized (this) {
            this.dirtyFlags |= 0x10L;
          } 
          return true;
        } 
        synchronized (this) {
          this.dirtyFlags |= 0x8L;
        } 
        return true;
      } 
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    return true;
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return (this.dirtyFlags != 0L);
    } 
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    Presenter presenter = this.presenter;
    ItemState state = this.state;
    DispatchClickListener clickListener = null;
    int middleCheckVISIBLE = 0;
    boolean middleCheckRawB = false, mainCheckRawB = false, leftCheckRawB = false, rightCheckRawB = false;
    int rightCheckVISIBLE = 0;
    if ((dirtyFlags & 0x82L) != 0L && 
      presenter != null) {
      clickListener = this.clickListener;
      if (clickListener == null) {
        clickListener = new DispatchClickListener(9);
        this.clickListener = clickListener;
      } 
      clickListener.target = presenter;
    } 
    if ((dirtyFlags & 0xFDL) != 0L) {
      if ((dirtyFlags & 0x85L) != 0L && 
        state != null)
        mainCheckRawB = state.mainChecked; 
      if ((dirtyFlags & 0xC1L) != 0L && 
        state != null)
        rightCheckRawB = state.rightChecked; 
      if ((dirtyFlags & 0x89L) != 0L && 
        state != null)
        leftCheckRawB = state.leftChecked; 
      if ((dirtyFlags & 0x91L) != 0L) {
        if (state != null)
          middleCheckRawB = state.rightOnly; 
        if ((dirtyFlags & 0x91L) != 0L) {
          if (middleCheckRawB) {
            dirtyFlags |= 2560L;
          } else {
            dirtyFlags |= 1280L;
          } 
        } 
        rightCheckVISIBLE = middleCheckRawB ? 0 : 8;
        middleCheckVISIBLE = middleCheckRawB ? 8 : 0;
      } 
    } 
    if ((dirtyFlags & 0x85L) != 0L)
      BindingAdapters.setChecked(this.mainCheck, mainCheckRawB); 
    if ((dirtyFlags & 0x82L) != 0L) {
      this.mainCheck.setOnClickListener(clickListener);
      this.actionButton.setOnClickListener(clickListener);
      this.leftCheck.setOnClickListener(clickListener);
      this.middleCheck.setOnClickListener(clickListener);
      this.rightCheck.setOnClickListener(clickListener);
    } 
    if ((dirtyFlags & 0x89L) != 0L)
      BindingAdapters.setChecked(this.leftCheck, leftCheckRawB); 
    if ((dirtyFlags & 0x91L) != 0L) {
      this.leftCheck.setVisibility(middleCheckVISIBLE);
      this.middleCheck.setVisibility(middleCheckVISIBLE);
      this.rightCheck.setVisibility(rightCheckVISIBLE);
    } 
    if ((dirtyFlags & 0xA1L) != 0L)
      BindingAdapters.setChecked(this.middleCheck, false); 
    if ((dirtyFlags & 0xC1L) != 0L)
      BindingAdapters.setChecked(this.rightCheck, rightCheckRawB); 
  }
}
