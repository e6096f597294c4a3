/*
 * Base dialog fragment that removes the title bar from its dialog window, with RxLifecycle support
 * inherited from its parent.
 */
package com.tortedex.sevendayslovers.view;

import android.os.Bundle;
import android.view.Window;

import com.trello.rxlifecycle.components.support.RxAppCompatDialogFragment;

public class NoTitleDialogFragment extends RxAppCompatDialogFragment{
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content view is set, which happens in
        // super.onActivityCreated, so this line has to come first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
    }
}
