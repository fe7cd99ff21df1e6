/*
 * Adapts the data-binding stop-tracking-touch callback to a Listener, adding the source id fixed
 * at construction so one listener can tell which seek bar was released.
 */
package com.fennorix.xjy.autoeq.generated.callback;

// 1
public final class OnStopTrackingTouch implements androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch {
    // 2
    final Listener mListener;
    // 3
    final int mSourceId;
    // 4
    public OnStopTrackingTouch(Listener listener, int sourceId) {
        // 5
        mListener = listener;
        // 6
        mSourceId = sourceId;
    } // 7
    // 8
    @Override
    public void onStopTrackingTouch(android.widget.SeekBar callbackArg_0) {
        // 9
        mListener._internalCallbackOnStopTrackingTouch(mSourceId , callbackArg_0);
    } // 10
    // 11
    public interface Listener {
        /**
         * Gets that id first, then the released seek bar.
         */
        void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0);
    } // 12
} // 13
