/*
 * Binds the feedback screen's toolbar, two text fields, photo view and submit button into
 * UserGroupActivity through ButterKnife's Injector. The photo and submit views also get click
 * listeners that forward to onViewClicked, where the activity tells them apart by view id. reset
 * clears the five fields.
 */
package com.cq.yooyoodayztwo.mvp.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;

/**
 * 用户反馈
 */
public class UserGroupActivity$$ViewInjector<T extends UserGroupActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'");
        target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
        view = finder.findRequiredView(source, R.id.feedback_phonecontent, "field 'feedbackPhonecontent'");
        target.feedbackPhonecontent = finder.castView(view, R.id.feedback_phonecontent, "field 'feedbackPhonecontent'");
        // The description names both the field and the method and is used in the error when the
        // view is missing; the same view object receives both the cast field and the listener.
        view = finder.findRequiredView(source, R.id.Upload_phto, "field 'UploadPhto' and method 'onViewClicked'");
        target.UploadPhto = finder.castView(view, R.id.Upload_phto, "field 'UploadPhto'");
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // open the picker or submit twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.feedback_submit, "field 'feedbackSubmit' and method 'onViewClicked'");
        target.feedbackSubmit = finder.castView(view, R.id.feedback_submit, "field 'feedbackSubmit'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners remain on the views.
     */
    @Override public void reset(T target) {
        target.toolbar = null;
        target.feedbackContent = null;
        target.feedbackPhonecontent = null;
        target.UploadPhto = null;
        target.feedbackSubmit = null;
    }
}
