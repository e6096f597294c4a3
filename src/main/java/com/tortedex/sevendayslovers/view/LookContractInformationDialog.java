/*
 * Shows a contact entry, a title and a value, in a full-width dialog with one action button whose
 * behaviour depends on the title. For the titles "微信号" or "QQ号" the button copies the value to the
 * clipboard; for any other title it opens the dialer with the value as the number. Create the
 * dialog through getNewInstance, because onCreateView and the click handler read the arguments
 * bundle without a null check.
 */
package com.tortedex.sevendayslovers.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.util.MyToast;

public class LookContractInformationDialog extends NoTitleDialogFragment {

    private Activity mActivity;
    private TextView title,content,copy,iknow;

    /**
     * Both strings go into the arguments bundle, so they survive the fragment being recreated by
     * the system.
     */
    public static LookContractInformationDialog getNewInstance(String title,String content){
        LookContractInformationDialog dialog = new LookContractInformationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("content",content);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is shown as an embedded view rather than as a
        // dialog; the layout is then left alone.
        if (dialog!=null){
            //使Dialog宽度为屏幕宽度，高度自适应
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Done in onStart, after the dialog window exists, so the window spans the screen
            // width and wraps its content height.
            dialog.getWindow().setLayout(width,height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_lookcontractinformation,container,false);

        title = (TextView) view.findViewById(R.id.dialog_lookcontractinformation_title);
        title.setText(getArguments().getString("title"));

        content = (TextView) view.findViewById(R.id.dialog_lookcontractinformation_content);
        content.setText(getArguments().getString("content"));

        copy = (TextView) view.findViewById(R.id.dialog_lookcontractinformation_copy);
        // The label uses the same title test as the click handler, so the two must change together
        // or the text will not match the action.
        copy.setText(("微信号".equals(getArguments().getString("title"))
                ||"QQ号".equals(getArguments().getString("title")))?"点击复制":"点击拨打");
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("微信号".equals(getArguments().getString("title"))
                        ||"QQ号".equals(getArguments().getString("title"))){
                    // The legacy android.content.ClipboardManager is used, and setText copies the
                    // value as plain text.
                    ClipboardManager copy = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    copy.setText(getArguments().getString("content"));
                    MyToast.getInstance().show("复制成功",Toast.LENGTH_LONG);
                }else{
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. For example, content "123" becomes the URI "tel:123".
                    Intent Intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+getArguments().getString("content")));
                    startActivity(Intent1);
                }
            }
        });

        iknow = (TextView) view.findViewById(R.id.dialog_lookcontractinformation_iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this button closes the dialog; the action button leaves it open.
                dismiss();
            }
        });

        return view;
    }
}
