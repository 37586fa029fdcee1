/*
 * Binds a RelativeLayout inflated from R.layout.fragment_mine to typed references for 28 of its
 * descendant views. inflate creates the tree and passes it to bind; bind can also be called
 * directly on an existing tree. bind checks each required ID in a fixed order and throws at the
 * first one it cannot find, so a binding only exists once every view is found. The root is held
 * twice: in the public rootView field and in the private rootView_ that getRoot returns. bind
 * passes the same object for both.
 */
package com.melveren.pianoclass_student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_student.R;
import com.youth.banner.Banner;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class FragmentExercise2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnTask;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivNodata;

  @NonNull
  public final CircleImageView ivTask;

  @NonNull
  public final CircleImageView ivTearcher;

  @NonNull
  public final ImageView ivXiaoxi;

  @NonNull
  public final RecyclerView listCourse;

  @NonNull
  public final RecyclerView listTimes;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlDianpin;

  @NonNull
  public final RelativeLayout rlNomsg;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvDianpinMsg;

  @NonNull
  public final TextView tvDianpinTime;

  @NonNull
  public final View tvMsgCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNomsg;

  @NonNull
  public final TextView tvStartTask;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTearcher;

  @NonNull
  public final TextView tvTime;

  private FragmentExercise2Binding(@NonNull LinearLayout rootView_,
      @NonNull Banner banner, @NonNull TextView btnTask, @NonNull CircleImageView ivHead,
      @NonNull ImageView ivNodata, @NonNull CircleImageView ivTask,
      @NonNull CircleImageView ivTearcher, @NonNull ImageView ivXiaoxi,
      @NonNull RecyclerView listCourse, @NonNull RecyclerView listTimes,
      @NonNull LinearLayout llTask, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rlDianpin, @NonNull RelativeLayout rlNomsg,
      @NonNull RelativeLayout rlTask, @NonNull LinearLayout rootView, @NonNull TextView tvCourse,
      @NonNull TextView tvDianpinMsg,
      @NonNull TextView tvDianpinTime, @NonNull View tvMsgCount, @NonNull TextView tvName,
      @NonNull TextView tvNomsg, @NonNull TextView tvStartTask, @NonNull TextView tvTask,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTearcher, @NonNull TextView tvTime) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.banner = banner;
    this.btnTask = btnTask;
    this.ivHead = ivHead;
    this.ivNodata = ivNodata;
    this.ivTask = ivTask;
    this.ivTearcher = ivTearcher;
    this.ivXiaoxi = ivXiaoxi;
    this.listCourse = listCourse;
    this.listTimes = listTimes;
    this.llTask = llTask;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rlDianpin = rlDianpin;
    this.rlNomsg = rlNomsg;
    this.rlTask = rlTask;
    this.tvCourse = tvCourse;
    this.tvDianpinMsg = tvDianpinMsg;
    this.tvDianpinTime = tvDianpinTime;
    this.tvMsgCount = tvMsgCount;
    this.tvName = tvName;
    this.tvNomsg = tvNomsg;
    this.tvStartTask = tvStartTask;
    this.tvTask = tvTask;
    this.tvTaskTime = tvTaskTime;
    this.tvTearcher = tvTearcher;
    this.tvTime = tvTime;
  }

  @NonNull
  private final LinearLayout rootView_;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentExercise2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExercise2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exercise2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExercise2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_task;
      TextView btnTask = rootView.findViewById(id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_nodata;
      ImageView ivNodata = rootView.findViewById(id);
      if (ivNodata == null) {
        break missingId;
      }

      id = R.id.iv_task;
      CircleImageView ivTask = rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.iv_tearcher;
      CircleImageView ivTearcher = rootView.findViewById(id);
      if (ivTearcher == null) {
        break missingId;
      }

      id = R.id.iv_xiaoxi;
      ImageView ivXiaoxi = rootView.findViewById(id);
      if (ivXiaoxi == null) {
        break missingId;
      }

      id = R.id.list_course;
      RecyclerView listCourse = rootView.findViewById(id);
      if (listCourse == null) {
        break missingId;
      }

      id = R.id.list_times;
      RecyclerView listTimes = rootView.findViewById(id);
      if (listTimes == null) {
        break missingId;
      }

      id = R.id.ll_task;
      LinearLayout llTask = rootView.findViewById(id);
      if (llTask == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_dianpin;
      RelativeLayout rlDianpin = rootView.findViewById(id);
      if (rlDianpin == null) {
        break missingId;
      }

      id = R.id.rl_nomsg;
      RelativeLayout rlNomsg = rootView.findViewById(id);
      if (rlNomsg == null) {
        break missingId;
      }

      id = R.id.rl_task;
      RelativeLayout rlTask = rootView.findViewById(id);
      if (rlTask == null) {
        break missingId;
      }

      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.tv_course;
      TextView tvCourse = rootView.findViewById(id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_dianpin_msg;
      TextView tvDianpinMsg = rootView.findViewById(id);
      if (tvDianpinMsg == null) {
        break missingId;
      }

      id = R.id.tv_dianpin_time;
      TextView tvDianpinTime = rootView.findViewById(id);
      if (tvDianpinTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      View tvMsgCount = rootView.findViewById(id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nomsg;
      TextView tvNomsg = rootView.findViewById(id);
      if (tvNomsg == null) {
        break missingId;
      }

      id = R.id.tv_start_task;
      TextView tvStartTask = rootView.findViewById(id);
      if (tvStartTask == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = rootView.findViewById(id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tv_tearcher;
      TextView tvTearcher = rootView.findViewById(id);
      if (tvTearcher == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new FragmentExercise2Binding(rootView1, banner, btnTask,
          ivHead, ivNodata, ivTask, ivTearcher, ivXiaoxi, listCourse, listTimes, llTask, rl1, rl2,
          rlDianpin, rlNomsg, rlTask, rootView1, tvCourse, tvDianpinMsg, tvDianpinTime, tvMsgCount,
          tvName, tvNomsg, tvStartTask, tvTask, tvTaskTime, tvTearcher, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
