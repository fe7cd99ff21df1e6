/*
 * Forwards a view click to a Listener along with the integer fixed at construction, letting one
 * listener serve many views that it tells apart by that id.
 */
package com.fennorix.xjy.autoeq.generated.callback;

// 1
public final class OnClickListener implements android.view.View.OnClickListener {
    // 2
    final Listener mListener;
    // 3
    final int mSourceId;
    // 4
    public OnClickListener(Listener listener, int sourceId) {
        // 5
        mListener = listener;
        // 6
        mSourceId = sourceId;
    } // 7
    // 8
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // 9
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    } // 10
    // 11
    public interface Listener {
        /**
         * Gets the stored source id first, then the clicked view.
         */
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    } // 12
} // 13
