/*
 * Shared screen for account steps, built on ImagePickFragment: tapping the photo starts an image
 * pick and shows the chosen image, and tapping the action button reloads the profile and badge and
 * asks FlowUtils which step screen comes next. Dependencies arrive through injectMembers, which
 * BaseAppFragment.onCreate calls because the class is AppStageInjectable, so injected fields can
 * be used from onCreate on. Bound views exist only between onViewCreated and onDestroyView.
 */
package com.brivivel.android.app.fragments.base;

import android.net.Uri;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.ImagePickFragment;
import com.brivivel.android.app.providers.HoustonProvider;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.datasets.PersonalSchedulesDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.app2014apailstateconference.R;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Base of the screens of the user's account steps (sign in, complete the profile): a photo, a
 * message and an action button. The action loads the profile and badge again and goes on to the
 * step the user is at, or back when the profile is complete.
 */
public abstract class BaseLoginFragment extends ImagePickFragment implements AppStageInjectable {

    @Inject
    protected SocialProvider mSocialProvider;
    @Inject
    protected HubSettingsReactiveDataset mHubSettingsReactiveDataset;
    @Inject
    protected HoustonProvider mHoustonProvider;
    @Inject
    protected PersonalSchedulesDataset mPersonalSchedulesDataset;
    @Inject
    protected ProfileReactiveDataset mProfileReactiveDataset;
    @Inject
    protected BadgeReactiveDataset mBadgeReactiveDataset;
    @Inject
    protected MyAttendeeDataset mMyAttendeeDataset;
    @Inject
    protected ReactiveDataFacade mReactiveDataFacade;
    @Inject
    protected ObjectMapper mMapper;
    @Inject
    protected AppMetadataHelper mAppMetadataHelper;
    @Inject
    protected FlowUtils mFlowUtils;
    @Inject
    @AppId
    protected String appId;

    @BindView(R.id.photo)
    protected ImageView mPhoto;
    @BindView(R.id.message)
    protected TextView mMessage;
    @BindView(R.id.action)
    protected Button mAction;

    /**
     * The photo picked for the user's badge.
     */
    protected Uri mPhotoUri;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills every @Inject field above, including the @AppId string.
        component.inject(this);
    }

    @OnClick(R.id.photo)
    void onPhotoClick() {
        selectImage();
    }

    @Override
    protected void onImagePicked(Uri uri) {
        // The uri is stored before loading, so it is kept even when the image fails to show; the
        // placeholder shows while Picasso loads.
        mPhotoUri = uri;
        Picasso.with(getActivity()).load(uri).placeholder(R.drawable.placeholder_avatar).into(mPhoto);
    }

    @OnClick(R.id.action)
    void onActionClick() {
        // merge runs both updates at once, and toList waits until both complete, so the next step
        // is looked up only after the profile and badge are reloaded. firstOrDefault(null) turns
        // an empty step stream into null, which goOn treats as done. The result is delivered on
        // the main thread because goOn changes fragments. Any error in the chain goes to
        // Utils.userError. The subscription ends with the view, so leaving the screen drops a
        // pending result.
        addSubscription(Observable.merge(mProfileReactiveDataset.update(), mBadgeReactiveDataset.update())
                .toList()
                .flatMap(loaded -> mFlowUtils.loginOrCompleteProfileFragment().firstOrDefault(null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::goOn, e -> Utils.userError(getActivity(), e,
                        getString(R.string.profile_step_not_done), "account step failed")));
    }

    /**
     * Opens the next step's screen; back when there is none; an alert when the step is still the
     * one of this screen.
     */
    void goOn(BaseAppFragment next) {
        // A null step closes the screen: it pops the back stack, or finishes the activity when
        // this screen is the root. A step of this screen's own class means the tap changed
        // nothing. Any other class replaces the content.
        if (next == null) {
            closeFragment();
        } else if (next.getClass() == getClass()) {
            Utils.showAlert(getActivity(), getString(R.string.profile_step_not_done));
        } else {
            getBaseActivity().switchContent(next);
        }
    }
}
