/*
 * Runs the publish screen's network calls. Each public method creates a new request object,
 * overrides its success callback and sometimes its error callback, then starts it with the
 * lifecycle provider. Results go back to the view through the matching contract method.
 * ReleaseDynamic is the one chained path: when ct_id is "-1", its success triggers DynamicDetails,
 * which stores the fetched Dynamic in Config.dynamic and only then reports the new id to the view.
 * The constructor also copies the provider into a static field shared by all instances.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.publish;

import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.base.BasePresenter;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.http.impl.DynamicDetailsRequestImpl;
import com.tortedex.sevendayslovers.http.impl.GetAddressRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.GetTopicListRequestImpl;
import com.tortedex.sevendayslovers.http.impl.HistoryTopicRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.ReleaseDynamicRequestImpl;
import com.tortedex.sevendayslovers.http.impl.SearchTopicRequsetImpl;
import com.tortedex.sevendayslovers.http.impl.UploadFileRequestImpl;
import com.tortedex.sevendayslovers.http.impl.UploadImgRequestImpl;
import com.trello.rxlifecycle.LifecycleProvider;

import java.io.File;
import java.util.List;

public class DynamicPublishPresenter extends BasePresenter<DynamicPublishContract.View> implements DynamicPublishContract.Presenter {

    /**
     * Each field holds the latest request of its kind; the next call of that kind overwrites it.
     */
    private HistoryTopicRequsetImpl historyTopicRequset;
    private GetTopicListRequestImpl getTopicListRequest;
    private SearchTopicRequsetImpl searchTopicRequset;
    private GetAddressRequsetImpl getAddressRequset;
    private UploadImgRequestImpl uploadImgRequest;
    private DynamicDetailsRequestImpl dynamicDetailsRequest;
    private ReleaseDynamicRequestImpl releaseDynamicRequest;
    private UploadFileRequestImpl uploadFileRequest;
    /**
     * Static, so the most recently constructed presenter sets the value seen by every reader.
     */
    public static LifecycleProvider provider;

    public DynamicPublishPresenter(LifecycleProvider mProvider) {
        super(mProvider);
        // Copies the provider just handed to super, read back through getProvider.
        provider = getProvider();
    }

    @Override
    public void HistoryTopic() {
        // The history, topic list, search and address requests override only the success callback,
        // so their failures are left to the request's own error handling.
        historyTopicRequset  = new HistoryTopicRequsetImpl() {

            @Override
            public void requestOnSuccess(List<com.tortedex.sevendayslovers.bean.Topic> data) {
                getView().HistoryTopicReturn(data);
            }
        };
        historyTopicRequset.HistoryTopic(getProvider());

    }

    @Override
    public void GetTopicList(String type) {

        getTopicListRequest = new GetTopicListRequestImpl() {
            @Override
            public void requestOnSuccess(List<com.tortedex.sevendayslovers.bean.Topic> data) {
                getView().GetTopicListReturn(data);
            }
        };
        getTopicListRequest.GetTopicList(getProvider(),type);
    }

    @Override
    public void SearchTopic(String key) {
        searchTopicRequset = new SearchTopicRequsetImpl() {
            @Override
            public void requestOnSuccess(List<Topic> data) {
                getView().SearchTopicReturn(data);
            }
        };
        searchTopicRequset.SearchTopic(getProvider(),key);
    }

    @Override
    public void GetAddress(String lat, String lng, String type) {
        getAddressRequset  = new GetAddressRequsetImpl() {
            @Override
            public void requestOnSuccess(List<String> data) {
                getView().GetAddressReturn(data);
            }
        };
        getAddressRequset.GetAddress(getProvider(),lat,lng,type);
    }

    @Override
    public void UploadImg(List<File> file) {

        uploadImgRequest = new UploadImgRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
            @Override
            public void requestOnSuccess(UploadImg data) {
                getView().onUploadSuccess(data);
            }
        };
        uploadImgRequest.UploadImg(getProvider(),file);
    }

    @Override
    public void ReleaseDynamic(final String ct_id, String ctype_identify, String file_path, String content, String topic, String address, String target_id, String voice, String voice_time, String is_open, String lat,String lng) {

        releaseDynamicRequest = new ReleaseDynamicRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(String data) {
                // ct_id is final so this callback can read it. With "-1", data is treated as the
                // new dynamic's id and its details are fetched before the view hears back. With
                // any other ct_id, data goes to the view directly.
                if("-1".equals(ct_id)){
                    DynamicDetails(data);
                }else {
                    getView().ReleaseDynamicRetuen(data);
                }
            }
        };
        releaseDynamicRequest.ReleaseDynamic(getProvider(),ct_id,ctype_identify,file_path,content,topic,address,target_id,voice,voice_time,is_open,lat,lng);

    }

    /**
     * Second step of a "-1" release; the view receives the id it was given, not the fetched
     * Dynamic.
     */
    public void DynamicDetails(final String d_id){
        dynamicDetailsRequest = new DynamicDetailsRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }

            @Override
            public void requestOnSuccess(Dynamic data) {
                // Stores the details in the static Config.dynamic before notifying the view, so
                // code reacting to ReleaseDynamicRetuen already sees them.
                Config.dynamic=data;
                getView().ReleaseDynamicRetuen(d_id);
            }
        };
        dynamicDetailsRequest.DynamicDetails(getProvider(), d_id);
    }

    @Override
    public void UploadFile(File file_data) {
        // Uploads one file and hands the server's string result to UploadFileReturn.
        uploadFileRequest = new UploadFileRequestImpl() {
            @Override
            public void requestOnError(String message) {
                getView().onError(new Throwable(message));
            }
            @Override
            public void requestOnSuccess(String data) {
                getView().UploadFileReturn(data);
            }
        };
        uploadFileRequest.UploadFile(getProvider(),file_data);


    }
}
