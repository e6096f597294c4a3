/*
 * Turns each HTTP reply into an HTTPResponse<T> and sends it to subclass hooks according to the
 * reply's code string. The OkGo framework calls convertSuccess, which parses the body and
 * schedules the code dispatch on the Android main thread. When a lifecycle owner is given, that
 * dispatch is bound to the owner's lifecycle. Codes 300001, 400001 and 900000 clear all
 * preferences and open the start screen, and code 400001 also sets the shared static flag
 * Config.isBan. A transport failure does not reach the code hooks; it shows a network error
 * dialog, which then broadcasts an intent.
 */
package com.tortedex.sevendayslovers.http;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.ActivityStack;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxAppCompatDialogFragment;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Abstract base whose type parameter T is the type of the reply's data field; subclasses override
 * onSuccess(T), onSuccess(T, String) or onError(String) instead of the framework callbacks.
 */
public abstract class HTTPCallback<T> extends AbsCallback<HTTPResponse<T>> {

    /**
     * Left empty because convertSuccess has already scheduled the code-based dispatch before the
     * framework calls this method.
     */
    @Override
    public void onSuccess(HTTPResponse<T> tHTTPResponse, Call call, Response response) {

    }

    /**
     * Default no-op, reached only through onSuccess(T, String) when the code is "000000" and the
     * subclass has not overridden that overload.
     */
    public void onSuccess(T data) {
    }

    /**
     * Receives the data and message of a "000000" reply; the default drops the message and
     * forwards to onSuccess(T), so overriding this method bypasses that forwarding.
     */
    public void onSuccess(T data, String message) {
        onSuccess(data);
    }

    /**
     * Handles transport-level failures for which no reply was parsed, so onError(String) is not
     * called on this path.
     */
    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // Both dialog buttons send the same broadcast, so cancelling has the same effect as
        // confirming.
        DialogHelper.showNetworkErrorDialog(new DialogHelper.DialogHelperCallback() {

            @Override
            public void onConfirm() {
                // Sent through the index activity held by ActivityStack, so that activity must be
                // present when the button is pressed.
                ActivityStack.getInstance().getIndexActivity().sendBroadcast(new Intent("com.tortedex.sevendayslovers.network.error"));
            }

            @Override
            public void onCancel() {
                ActivityStack.getInstance().getIndexActivity().sendBroadcast(new Intent("com.tortedex.sevendayslovers.network.error"));
            }
        });
    }

    /**
     * Default no-op, called only for codes "200001" and "200021", just before the message is shown
     * as a toast.
     */
    public void onError(String message) {
    }

    /**
     * Lifecycle owner set in the constructor; null means unbound delivery, and any other value
     * must be one of the four RxLifecycle types tried in convertSuccess.
     */
    private LifecycleProvider mProvider;

    public HTTPCallback(LifecycleProvider provider) {
        mProvider = provider;
    }

    @Override
    public HTTPResponse<T> convertSuccess(Response response) throws Exception {
        // Reset on every reply, so the flag stays true only after a "400001" reply and until the
        // next reply is converted.
        Config.isBan = false;
        // The body is read here as a string; an OkHttp body can be read only once, so all later
        // steps use this string.
        String body = StringConvert.create().convertSuccess(response);
        String data = unicodeToString(body);
        Log.d("7天情侣", data);
        // Parses the reply into its wrapper, whose code, message and data drive the dispatch
        // below.
        final HTTPResponse<T> tHTTPResponse = JSON.parseObject(body, new TypeReference<HTTPResponse<T>>() {
        });
        // With no owner the emission is not bound to any lifecycle, so the hooks and any logout
        // still run after the calling screen has closed.
        if (mProvider == null) {
            // Emits the single parsed reply; observeOn moves the hooks, toasts and activity starts
            // onto the main thread.
            Observable.just(tHTTPResponse)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<HTTPResponse<T>>() {
                        @Override
                        public void call(HTTPResponse<T> tHTTPResponse) {
                            // Dispatch rules: "000000" calls the success hook; "200001" or
                            // "200021" calls the error hook and shows a toast; "300001", "400001"
                            // and "900000" log out. A code outside these, for example "500000",
                            // calls no hook and shows nothing.
                            if ("000000".equals(tHTTPResponse.getCode())) {
                                HTTPCallback.this.onSuccess(tHTTPResponse.getData(), tHTTPResponse.getMessage());
                            } else if ("200001".equals(tHTTPResponse.getCode()) || "200021".equals(tHTTPResponse.getCode())) {
                                HTTPCallback.this.onError(tHTTPResponse.getMessage());
                                MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                            } else if ("300001".equals(tHTTPResponse.getCode())) {
                                // Logout and its toast happen only if the activity list exists and
                                // is not empty; otherwise the reply is silently dropped.
                                if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                    Logout();
                                    MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                }
                            } else if ("400001".equals(tHTTPResponse.getCode())) {
                                // Set before the activity-list check, so the ban flag becomes true
                                // even when no logout follows.
                                Config.isBan = true;
                                if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                    Logout();
                                    MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                }
                            } else if ("900000".equals(tHTTPResponse.getCode())) {
                                if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                    Logout();
                                    MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                }
                            }
                        }
                    });
        } else {
            // The owner type is found by trying casts in turn: RxAppCompatActivity, RxFragment,
            // RxDialogFragment, then RxAppCompatDialogFragment. Each ClassCastException moves to
            // the next cast. For example, an RxDialogFragment owner fails the first two casts and
            // is bound by the third. If no cast matches, the last exception leaves convertSuccess.
            try {
                // bindToLifecycle drops the emission if the owner's lifecycle ends before
                // delivery; apart from that, the dispatch matches the unbound branch.
                Observable.just(tHTTPResponse)
                        .compose(((RxAppCompatActivity) mProvider).<HTTPResponse<T>>bindToLifecycle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<HTTPResponse<T>>() {
                            @Override
                            public void call(HTTPResponse<T> tHTTPResponse) {
                                if ("000000".equals(tHTTPResponse.getCode())) {
                                    HTTPCallback.this.onSuccess(tHTTPResponse.getData(), tHTTPResponse.getMessage());
                                } else if ("200001".equals(tHTTPResponse.getCode()) || "200021".equals(tHTTPResponse.getCode())) {
                                    HTTPCallback.this.onError(tHTTPResponse.getMessage());
                                    MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                } else if ("300001".equals(tHTTPResponse.getCode())) {
                                    if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                        Logout();
                                        MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                    }
                                } else if ("400001".equals(tHTTPResponse.getCode())) {
                                    Config.isBan = true;
                                    if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                        Logout();
                                        MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                    }
                                } else if ("900000".equals(tHTTPResponse.getCode())) {
                                    if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                        Logout();
                                        MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        });
            } catch (ClassCastException e) {
                // Reached when the owner is not an RxAppCompatActivity; tries a support RxFragment
                // next.
                try {
                    Observable.just(tHTTPResponse)
                            .compose(((RxFragment) mProvider).<HTTPResponse<T>>bindToLifecycle())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<HTTPResponse<T>>() {
                                @Override
                                public void call(HTTPResponse<T> tHTTPResponse) {
                                    if ("000000".equals(tHTTPResponse.getCode())) {
                                        HTTPCallback.this.onSuccess(tHTTPResponse.getData(), tHTTPResponse.getMessage());
                                    } else if ("200001".equals(tHTTPResponse.getCode()) || "200021".equals(tHTTPResponse.getCode())) {
                                        HTTPCallback.this.onError(tHTTPResponse.getMessage());
                                        MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                    } else if ("300001".equals(tHTTPResponse.getCode())) {
                                        if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                            Logout();
                                            MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                        }
                                    } else if ("400001".equals(tHTTPResponse.getCode())) {
                                        Config.isBan = true;
                                        if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                            Logout();
                                            MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                        }
                                    } else if ("900000".equals(tHTTPResponse.getCode())) {
                                        if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                            Logout();
                                            MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                        }
                                    }
                                }
                            });
                } catch (ClassCastException ee) {
                    // Third attempt: binds to an RxDialogFragment owner.
                    try {
                        Observable.just(tHTTPResponse)
                                .compose(((RxDialogFragment) mProvider).<HTTPResponse<T>>bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<HTTPResponse<T>>() {
                                    @Override
                                    public void call(HTTPResponse<T> tHTTPResponse) {
                                        if ("000000".equals(tHTTPResponse.getCode())) {
                                            HTTPCallback.this.onSuccess(tHTTPResponse.getData(), tHTTPResponse.getMessage());
                                        } else if ("200001".equals(tHTTPResponse.getCode()) || "200021".equals(tHTTPResponse.getCode())) {
                                            HTTPCallback.this.onError(tHTTPResponse.getMessage());
                                            MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                        } else if ("300001".equals(tHTTPResponse.getCode())) {
                                            if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                                Logout();
                                                MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                            }
                                        } else if ("400001".equals(tHTTPResponse.getCode())) {
                                            Config.isBan = true;
                                            if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                                Logout();
                                                MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                            }
                                        } else if ("900000".equals(tHTTPResponse.getCode())) {
                                            if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                                Logout();
                                                MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                            }
                                        }
                                    }
                                });
                    } catch (ClassCastException ex) {
                        // Last attempt, with no catch, so an owner of any other type makes this
                        // cast throw.
                        Observable.just(tHTTPResponse)
                                .compose(((RxAppCompatDialogFragment) mProvider).<HTTPResponse<T>>bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<HTTPResponse<T>>() {
                                    @Override
                                    public void call(HTTPResponse<T> tHTTPResponse) {
                                        if ("000000".equals(tHTTPResponse.getCode())) {
                                            HTTPCallback.this.onSuccess(tHTTPResponse.getData(), tHTTPResponse.getMessage());
                                        } else if ("200001".equals(tHTTPResponse.getCode()) || "200021".equals(tHTTPResponse.getCode())) {
                                            HTTPCallback.this.onError(tHTTPResponse.getMessage());
                                            MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                        } else if ("300001".equals(tHTTPResponse.getCode())) {
                                            if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                                Logout();
                                                MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                            }
                                        } else if ("400001".equals(tHTTPResponse.getCode())) {
                                            Config.isBan = true;
                                            if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                                Logout();
                                                MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                            }
                                        } else if ("900000".equals(tHTTPResponse.getCode())) {
                                            if (ActivityStack.getInstance().getList() != null && ActivityStack.getInstance().getList().size() > 0) {
                                                Logout();
                                                MyToast.getInstance().show(tHTTPResponse.getMessage(), Toast.LENGTH_SHORT);
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        }
        // The parsed reply is returned even though its dispatch is still pending; the framework
        // then passes it to the empty three-argument onSuccess.
        return tHTTPResponse;
    }

    //Unicode 转字符串
    public static String unicodeToString(String str) {
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        // The matcher stays bound to the original text, so reassigning str in the loop does not
        // disturb the search.
        Matcher matcher = pattern.matcher(str);
        char ch;
        while (matcher.find()) {
            // Four hex digits never exceed 0xFFFF, so the cast to char cannot overflow; a
            // surrogate pair arrives as two escapes and is rebuilt as two adjacent chars.
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            // String.replace replaces every occurrence, so a repeated escape is handled on its
            // first match, and later matches of it find nothing left to replace.
            str = str.replace(matcher.group(1), ch + "");
        }
        return str;
    }

    /**
     * Shared by the three logout codes; the preferences are cleared before the start screen is
     * launched.
     */
    private void Logout() {
        // Removes every stored preference, and commit writes the change synchronously before
        // navigation begins.
        Preferences.getSharedPreferences().edit().clear().commit();
        StartIntentActivity.init().StartStartActivity();
    }
}
