/*
 * Edits twelve free-text fields of the cached member profile, such as growth experience, favourite
 * music and a self-assessment. onViewInit parses the profile from Preferences JSON and marks each
 * row that has text. Tapping a row opens a multi-line editor with request code 2 and a title.
 * onActivityResult matches that title and calls personalInfoEdit with the edited text in that
 * field's fixed argument slot and empty strings elsewhere. When the server confirms,
 * personalInfoEditReturn copies the value into the cached profile, refreshes the row markers,
 * saves the profile back to Preferences and sets the hosting activity's result to 1. The twelve
 * title literals must match exactly across onViewClicked, onActivityResult and
 * personalInfoEditReturn.
 */
package com.tortedex.sevendayslovers.ui.user.edit.high;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.util.Preferences;

public class HighFragment extends BaseFragment<HighContract.View, HighPresneter> implements HighContract.View {

    @BindView(R.id.basice_growth_experience)
    TextView basiceGrowthExperience;
    @BindView(R.id.basice_recently_busy)
    TextView basiceRecentlyBusy;
    @BindView(R.id.basice_future_want)
    TextView basiceFutureWant;
    @BindView(R.id.basice_features)
    TextView basiceFeatures;
    @BindView(R.id.basice_been_to_city)
    TextView basiceBeenToCity;
    @BindView(R.id.basice_like_music)
    TextView basiceLikeMusic;
    @BindView(R.id.basice_like_movie)
    TextView basiceLikeMovie;
    @BindView(R.id.basice_like_book)
    TextView basiceLikeBook;
    @BindView(R.id.basice_like_food)
    TextView basiceLikeFood;
    @BindView(R.id.basice_like_sports)
    TextView basiceLikeSports;
    @BindView(R.id.basice_like_pets)
    TextView basiceLikePets;
    @BindView(R.id.basice_self_info)
    TextView basiceSelfInfo;
    /**
     * Parsed once in onViewInit; updated only after the server confirms an edit, then saved back
     * as JSON.
     */
    private MemberDetails memberDetails;


    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_high;
    }

    @Override
    protected HighPresneter bindPresenter() {
        return new HighPresneter(this);
    }

    @Override
    protected void onViewInit() {
        // Parsing must come before showMemberDetails, which reads every field of this object.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        showMemberDetails();
    }

    @OnClick({R.id.basice_growth_experience_layout, R.id.basice_recently_busy_layout,
            R.id.basice_future_want_layout, R.id.basice_features_layout,
            R.id.basice_been_to_city_layout, R.id.basice_like_music_layout, R.id.basice_like_movie_layout,
            R.id.basice_like_book_layout, R.id.basice_like_food_layout,
            R.id.basice_like_sports_layout, R.id.basice_like_pets_layout, R.id.basice_self_info_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.basice_growth_experience_layout:
                // Each case passes request code 2, which onActivityResult checks, and a title that
                // later selects both the argument slot and the setter.
                StartIntentActivity.init().StartMultiEditorActivity(2, "成长经历");
                break;
            case R.id.basice_recently_busy_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "最近正在忙");
                break;
            case R.id.basice_future_want_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "未来想做的事");
                break;
            case R.id.basice_features_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "与众不同的三个特点");
                break;
            case R.id.basice_been_to_city_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "去过的城市");
                break;
            case R.id.basice_like_music_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "喜欢的音乐");
                break;
            case R.id.basice_like_movie_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "喜欢的电影");
                break;
            case R.id.basice_like_book_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "喜欢的书");
                break;
            case R.id.basice_like_food_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "喜欢的食物");
                break;
            case R.id.basice_like_sports_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "喜欢的运动");
                break;
            case R.id.basice_like_pets_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "喜欢的宠物");
                break;
            case R.id.basice_self_info_layout:
                StartIntentActivity.init().StartMultiEditorActivity(2, "相貌自评");
                break;
            default:
                break;
        }
    }

    /**
     * Set in onActivityResult and read in personalInfoEditReturn, these hold the pending edit
     * while the request is in flight. A newer result arriving before the reply would overwrite
     * them.
     */
    private String multi_editor_title;
    private String multi_editor_value;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request code 2 is the multi editor, -1 is RESULT_OK
        if (requestCode == 2 && resultCode == -1) {
            // A title that matches none of the twelve literals falls through every branch, so
            // nothing is sent.
            multi_editor_title = data.getStringExtra("multi_editor_title");
            multi_editor_value = data.getStringExtra("multi_editor_value");
            if ("成长经历".equals(multi_editor_title)) {
                // Slot order is growth experience, recently busy, future wants, features, cities
                // visited, music, movies, books, food, sports, pets and self-assessment. For
                // example, a movies edit puts its value in slot 7 and empty strings in the other
                // eleven.
                getPresenter().personalInfoEdit(multi_editor_value, "", "", "", "",
                        "", "", "", "", "", "", "");
            } else if ("最近正在忙".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", multi_editor_value, "", "", "",
                        "", "", "", "", "", "", "");
            } else if ("未来想做的事".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", multi_editor_value, "", "",
                        "", "", "", "", "", "", "");
            } else if ("与众不同的三个特点".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", multi_editor_value, "",
                        "", "", "", "", "", "", "");
            } else if ("去过的城市".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", multi_editor_value,
                        "", "", "", "", "", "", "");
            } else if ("喜欢的音乐".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "",
                        multi_editor_value, "", "", "", "", "", "");
            } else if ("喜欢的电影".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "",
                        "", multi_editor_value, "", "", "", "", "");
            } else if ("喜欢的书".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "",
                        "", "", multi_editor_value, "", "", "", "");
            } else if ("喜欢的食物".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "",
                        "", "", "", multi_editor_value, "", "", "");
            } else if ("喜欢的运动".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "",
                        "", "", "", "", multi_editor_value, "", "");
            } else if ("喜欢的宠物".equals(multi_editor_title)) {
                getPresenter().personalInfoEdit("", "", "", "", "",
                        "", "", "", "", "", multi_editor_value, "");
            } else if ("相貌自评".equals(multi_editor_title)) {
                // The self-assessment value goes in the twelfth and last slot.
                getPresenter().personalInfoEdit("", "", "", "", "",
                        "", "", "", "", "", "", multi_editor_value);
            }
        }
    }

    @Override
    public void personalInfoEditReturn(String msg) {
        // The same title chain as onActivityResult maps the pending value to its setter; the rows'
        // labels are not changed until this reply arrives.
        if ("成长经历".equals(multi_editor_title)) {
            memberDetails.setGrowth_experience(multi_editor_value);
        } else if ("最近正在忙".equals(multi_editor_title)) {
            memberDetails.setRecently_busy(multi_editor_value);
        } else if ("未来想做的事".equals(multi_editor_title)) {
            memberDetails.setFuture_want(multi_editor_value);
        } else if ("与众不同的三个特点".equals(multi_editor_title)) {
            memberDetails.setFeatures(multi_editor_value);
        } else if ("去过的城市".equals(multi_editor_title)) {
            memberDetails.setBeen_to_city(multi_editor_value);
        } else if ("喜欢的音乐".equals(multi_editor_title)) {
            memberDetails.setLike_music(multi_editor_value);
        } else if ("喜欢的电影".equals(multi_editor_title)) {
            memberDetails.setLike_movie(multi_editor_value);
        } else if ("喜欢的书".equals(multi_editor_title)) {
            memberDetails.setLike_book(multi_editor_value);
        } else if ("喜欢的食物".equals(multi_editor_title)) {
            memberDetails.setLike_food(multi_editor_value);
        } else if ("喜欢的运动".equals(multi_editor_title)) {
            memberDetails.setLike_sports(multi_editor_value);
        } else if ("喜欢的宠物".equals(multi_editor_title)) {
            memberDetails.setLike_pets(multi_editor_value);
        } else if ("相貌自评".equals(multi_editor_title)) {
            memberDetails.setSelf_info(multi_editor_value);
        }
        // Refreshes all twelve markers from the updated object before it is saved.
        showMemberDetails();
        // The whole profile is re-serialized, so any other reader of Preferences sees the new
        // value.
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // Sets result code 1 on the hosting activity, so it carries that code when it finishes.
        getActivity().setResult(1);
    }

    /**
     * Shows the word "查看" on each row whose field is non-empty and leaves rows with null or empty
     * text blank; the edited text itself is never shown on this screen.
     */
    private void showMemberDetails() {
        basiceGrowthExperience.setText(memberDetails.getGrowth_experience() == null
                || "".equals(memberDetails.getGrowth_experience()) ? "" : "查看");
        basiceRecentlyBusy.setText(memberDetails.getRecently_busy() == null
                || "".equals(memberDetails.getRecently_busy()) ? "" : "查看");
        basiceFutureWant.setText(memberDetails.getFuture_want() == null
                || "".equals(memberDetails.getFuture_want()) ? "" : "查看");
        basiceFeatures.setText(memberDetails.getFeatures() == null
                || "".equals(memberDetails.getFeatures()) ? "" : "查看");
        basiceBeenToCity.setText(memberDetails.getBeen_to_city() == null
                || "".equals(memberDetails.getBeen_to_city()) ? "" : "查看");
        basiceLikeMusic.setText(memberDetails.getLike_music() == null
                || "".equals(memberDetails.getLike_music()) ? "" : "查看");
        basiceLikeMovie.setText(memberDetails.getLike_movie() == null
                || "".equals(memberDetails.getLike_movie()) ? "" : "查看");
        basiceLikeBook.setText(memberDetails.getLike_book() == null
                || "".equals(memberDetails.getLike_book()) ? "" : "查看");
        basiceLikeFood.setText(memberDetails.getLike_food() == null
                || "".equals(memberDetails.getLike_food()) ? "" : "查看");
        basiceLikeSports.setText(memberDetails.getLike_sports() == null
                || "".equals(memberDetails.getLike_sports()) ? "" : "查看");
        basiceLikePets.setText(memberDetails.getLike_pets() == null
                || "".equals(memberDetails.getLike_pets()) ? "" : "查看");
        basiceSelfInfo.setText(memberDetails.getSelf_info() == null
                || "".equals(memberDetails.getSelf_info()) ? "" : "查看");
    }
}
