/*
 * Binds MainActivity's layout views to its fields and routes their clicks back to it. inject looks
 * up each id under source through the finder, casts the view to the field's type and stores it on
 * target. For ten of the views it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked, which picks its action by view id. reset later nulls the same nineteen
 * fields. The fields are written directly, so they must stay non-private in this package, and
 * their declared types must match the casts made here.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one injector serve MainActivity and any subclass of it, since every
 * access goes through target as T.
 */
public class MainActivity$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.device.MainActivity> implements ButterKnife.Injector<T> {
  /**
   * The single local view is reused for each lookup. The cast and any listener must be applied
   * before view is reassigned by the next findRequiredView call, or the listener would land on the
   * wrong widget.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text passed to each lookup and cast names the field, and where relevant the method, for
    // the error ButterKnife reports when the id is missing from the layout or the view has a
    // different type.
    view = finder.findRequiredView(source, R.id.devices_add_ll, "field 'mLinearLayout_add'");
    target.mLinearLayout_add = (LinearLayout) finder.castView(view, R.id.devices_add_ll, "field 'mLinearLayout_add'");
    // This description names both the field and onViewClicked because the same view feeds both the
    // field assignment and the click binding below.
    view = finder.findRequiredView(source, R.id.devices_add, "field 'mButton_add' and method 'onViewClicked'");
    target.mButton_add = (AppCompatButton) finder.castView(view, R.id.devices_add, "field 'mButton_add'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a quick double tap on the add button runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // target is captured from the final parameter, and all ten listeners call the same
          // onViewClicked. Telling them apart depends entirely on the switch over view.getId() in
          // the activity.
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.devices_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.devices_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_xiaoxi, "field 'llXiaoxi' and method 'onViewClicked'");
    target.llXiaoxi = (LinearLayout) finder.castView(view, R.id.ll_xiaoxi, "field 'llXiaoxi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_xiugaiziliao, "field 'llXiugaiziliao' and method 'onViewClicked'");
    target.llXiugaiziliao = (LinearLayout) finder.castView(view, R.id.ll_xiugaiziliao, "field 'llXiugaiziliao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_anquansuo, "field 'llAnquansuo' and method 'onViewClicked'");
    target.llAnquansuo = (LinearLayout) finder.castView(view, R.id.ll_anquansuo, "field 'llAnquansuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_appshuoming, "field 'llAppshuoming' and method 'onViewClicked'");
    target.llAppshuoming = (LinearLayout) finder.castView(view, R.id.ll_appshuoming, "field 'llAppshuoming'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_bangzhu, "field 'llBangzhu' and method 'onViewClicked'");
    target.llBangzhu = (LinearLayout) finder.castView(view, R.id.ll_bangzhu, "field 'llBangzhu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_yijianfankui, "field 'llYijianfankui' and method 'onViewClicked'");
    target.llYijianfankui = (LinearLayout) finder.castView(view, R.id.ll_yijianfankui, "field 'llYijianfankui'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_banben, "field 'llBanben' and method 'onViewClicked'");
    target.llBanben = (LinearLayout) finder.castView(view, R.id.ll_banben, "field 'llBanben'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_tuichudenglu, "field 'llTuichudenglu' and method 'onViewClicked'");
    target.llTuichudenglu = (LinearLayout) finder.castView(view, R.id.ll_tuichudenglu, "field 'llTuichudenglu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // The nickname text gets no listener; the activity fills it later through setUserNick.
    view = finder.findRequiredView(source, R.id.user_nick, "field 'userNick'");
    target.userNick = (TextView) finder.castView(view, R.id.user_nick, "field 'userNick'");
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = (CircleImageView) finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_banben, "field 'tvBanben'");
    target.tvBanben = (TextView) finder.castView(view, R.id.tv_banben, "field 'tvBanben'");
    // The activity dereferences refreshLayout straight after its super.onCreate call, so this
    // binding must already have run by then.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.navigation_view, "field 'navigationView'");
    target.navigationView = (ScrollView) finder.castView(view, R.id.navigation_view, "field 'navigationView'");
    // The lock switch is bound only as a field, with no click binding; its checked state is set
    // from code through setSwitch.
    view = finder.findRequiredView(source, R.id.anquansuo_switch, "field 'anquansuoSwitch'");
    target.anquansuoSwitch = (SwitchCompat) finder.castView(view, R.id.anquansuo_switch, "field 'anquansuoSwitch'");
    view = finder.findRequiredView(source, R.id.tv_newbanben, "field 'tvNewbanben'");
    target.tvNewbanben = (TextView) finder.castView(view, R.id.tv_newbanben, "field 'tvNewbanben'");
  }

  /**
   * reset clears exactly the fields inject assigned, so the activity no longer holds its views.
   * The click listeners stay attached to those views, because only the references on target are
   * dropped.
   */
  @Override public void reset(T target) {
    target.mLinearLayout_add = null;
    target.mButton_add = null;
    target.mRecyclerView = null;
    target.toolbar = null;
    target.llXiaoxi = null;
    target.llXiugaiziliao = null;
    target.llAnquansuo = null;
    target.llAppshuoming = null;
    target.llBangzhu = null;
    target.llYijianfankui = null;
    target.llBanben = null;
    target.llTuichudenglu = null;
    target.userNick = null;
    target.profileImage = null;
    target.tvBanben = null;
    target.refreshLayout = null;
    target.navigationView = null;
    target.anquansuoSwitch = null;
    target.tvNewbanben = null;
  }
}
