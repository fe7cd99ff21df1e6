/*
 * Adapts the data-binding SeekBar progress callback to a Listener, passing on the seek bar, the
 * new progress and the fromUser flag, prefixed with the source id set at construction, so one
 * listener can route several seek bars.
 */
package com.fennorix.xjy.autoeq.generated.callback;

// 1
public final class OnProgressChanged implements androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged {
    // 2
    final Listener mListener;
    // 3
    final int mSourceId;
    // 4
    public OnProgressChanged(Listener listener, int sourceId) {
        // 5
        mListener = listener;
        // 6
        mSourceId = sourceId;
    } // 7
    // 8
    @Override
    public void onProgressChanged(android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2) {
        // 9
        mListener._internalCallbackOnProgressChanged(mSourceId , callbackArg_0, callbackArg_1, callbackArg_2);
    } // 10
    // 11
    public interface Listener {
        /**
         * The boolean is the original fromUser flag, passed through unchanged.
         */
        void _internalCallbackOnProgressChanged(int sourceId , android.widget.SeekBar callbackArg_0, int callbackArg_1, boolean callbackArg_2);
    } // 12
} // 13
