/*
 * Binds an EnviModel and a PermissionHandler to a layout of four permission checkboxes and a home
 * button. Setters and model change callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes just the affected
 * values to the views. One shared click listener forwards clicks to the current handler, and the
 * model's nearBy value decides whether the scan checkbox or the two location checkboxes are shown.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.fennorix.xjy.autoeq.BR;
import com.fennorix.xjy.autoeq.R;
import com.fennorix.xjy.autoeq.handlers.PermissionHandler;
import com.fennorix.xjy.autoeq.models.EnviModel;

public final class EqualizerItemBinding extends ViewDataBinding {
  /**
   * Maps layout ids of views with no bound expressions to slots 6 to 8 of the bindings array,
   * after the root and tagged controls at slots 0 to 5.
   */
  public static final SparseIntArray viewIndexes = new SparseIntArray();
  
  static {
    viewIndexes.put(R.id.textView6, 6);
    viewIndexes.put(R.id.imageView3, 7);
    viewIndexes.put(R.id.imageView2, 8);
  }
  
  public final ImageButton homeBt;
  
  public final CheckBox locationAccess;
  
  public final CheckBox bluetooth;
  
  public final CheckBox locationOn;
  
  public final CheckBox scanNearby;
  
  public PermissionHandler handler;
  
  public EnviModel state;
  
  public OnClickListenerImpl clickListener;
  
  /**
   * One bit per pending change: 0x1 model replaced or all its properties, 0x2 handler, 0x4
   * bluetoothOn, 0x8 locationAccess, 0x10 nearBy, 0x20 locationOn, 0x40 scanNearBy, 0x80
   * everything; read and written under synchronized(this).
   */
  public long dirtyFlags = -1;
  
  public EqualizerItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 1);
    // Collects the root and its eight descendants into a nine-slot array: slot 0 is the root
    // layout and slots 1 to 5 the bound controls.
    Object[] bindings = mapBindings(bindingComponent, root, 9, null, viewIndexes);
    this.bluetooth = (CheckBox)bindings[1];
    this.bluetooth.setTag(null);
    this.homeBt = (ImageButton)bindings[5];
    this.homeBt.setTag(null);
    this.locationAccess = (CheckBox)bindings[2];
    this.locationAccess.setTag(null);
    this.locationOn = (CheckBox)bindings[3];
    this.locationOn.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.scanNearby = (CheckBox)bindings[4];
    this.scanNearby.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 128 is bit 0x80, which every mask in executeBindings includes, so the first pass sets
      // every view.
      this.dirtyFlags = 128;
    } 
    requestRebind();
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 128;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.handler == variableId) {
      setHandler((PermissionHandler)variable);
    } else if (BR.state == variableId) {
      setState((EnviModel)variable);
    } else {
      return false;
    } 
    return true;
  }
  
  public final void setHandler(PermissionHandler handler) {
    this.handler = handler;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.handler);
    requestRebind();
  }
  
  public final void setState(EnviModel state) {
    // Moves the observation in slot 0 to the new model before storing it, so onFieldChange hears
    // that model's property changes.
    updateRegistration(0, state);
    this.state = state;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.state);
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each known model property sets its own bit, while BR._all sets 0x1, which every
    // state-derived mask contains; any other id returns false to report that nothing relevant
    // changed.
    if (fieldId != BR._all) {
      if (fieldId != BR.bluetoothOn) {
        if (fieldId != BR.locationAccess) {
          if (fieldId != BR.nearBy) {
            if (fieldId != BR.locationOn) {
              if (fieldId != BR.scanNearBy)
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
    // Snapshots the pending bits and clears them under the lock, so changes arriving during this
    // pass set fresh bits for the next pass.
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    PermissionHandler handler = this.handler;
    EnviModel state = this.state;
    OnClickListenerImpl clickListener = null;
    int locationVisibility = 0;
    boolean stateNearBy = false, stateBluetoothOn = false, stateLocationAccess = false, stateScanNearBy = false, stateLocationOn = false;
    int scanNearbyVisibility = 0;
    // The listener object is reused and only its handler swapped; with a null handler
    // clickListener stays null, so the listeners set below are cleared.
    if ((dirtyFlags & 0x82L) != 0L && 
      handler != null) {
      clickListener = this.clickListener;
      if (clickListener == null) {
        clickListener = new OnClickListenerImpl();
        this.clickListener = clickListener;
      } 
      clickListener.value = handler;
    } 
    // 0xFD is every bit except the handler bit, so a handler change alone reads nothing from the
    // model; each getter runs only when its own bit, the model bit or the all bit is set, and a
    // null model leaves the values false.
    if ((dirtyFlags & 0xFDL) != 0L) {
      if ((dirtyFlags & 0x85L) != 0L && 
        state != null)
        stateBluetoothOn = state.isBluetoothOn(); 
      if ((dirtyFlags & 0xC1L) != 0L && 
        state != null)
        stateScanNearBy = state.isScanNearBy(); 
      if ((dirtyFlags & 0x89L) != 0L && 
        state != null)
        stateLocationAccess = state.isLocationAccess(); 
      if ((dirtyFlags & 0xA1L) != 0L && 
        state != null)
        stateLocationOn = state.isLocationOn(); 
      // Example: nearBy turns true, giving bit 0x10; 0x10 & 0x91 is nonzero, so scanNearby becomes
      // VISIBLE and both location checkboxes GONE, while 0x85, 0x89, 0xA1 and 0xC1 all miss 0x10,
      // so no checked state is rewritten.
      if ((dirtyFlags & 0x91L) != 0L) {
        if (state != null)
          stateNearBy = state.isNearBy(); 
        if ((dirtyFlags & 0x91L) != 0L) {
          if (stateNearBy) {
            dirtyFlags |= 2560L;
          } else {
            dirtyFlags |= 1280L;
          } 
        } 
        scanNearbyVisibility = stateNearBy ? View.VISIBLE : View.GONE;
        locationVisibility = stateNearBy ? View.GONE : View.VISIBLE;
      } 
    } 
    if ((dirtyFlags & 0x85L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.bluetooth, stateBluetoothOn); 
    // All five controls, the home button included, share one listener, which passes the clicked
    // view on to the handler.
    if ((dirtyFlags & 0x82L) != 0L) {
      this.bluetooth.setOnClickListener(clickListener);
      this.homeBt.setOnClickListener(clickListener);
      this.locationAccess.setOnClickListener(clickListener);
      this.locationOn.setOnClickListener(clickListener);
      this.scanNearby.setOnClickListener(clickListener);
    } 
    if ((dirtyFlags & 0x89L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.locationAccess, stateLocationAccess); 
    if ((dirtyFlags & 0x91L) != 0L) {
      this.locationAccess.setVisibility(locationVisibility);
      this.locationOn.setVisibility(locationVisibility);
      this.scanNearby.setVisibility(scanNearbyVisibility);
    } 
    if ((dirtyFlags & 0xA1L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.locationOn, stateLocationOn); 
    if ((dirtyFlags & 0xC1L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.scanNearby, stateScanNearBy); 
  }
  
  /**
   * Forwards each click to value, which executeBindings sets before attaching this listener.
   */
  public static final class OnClickListenerImpl implements View.OnClickListener {
    public PermissionHandler value;
    
    @Override
    public final void onClick(View view) {
      this.value.onClick(view);
    }
  }
}
