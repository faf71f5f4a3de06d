/*
 * Holds typed references to the views of the video detail layout, so a screen can reach its
 * player, seek bar, labels and action icons without its own lookups. inflate builds the tree from
 * R.layout.activity_video_detail and finds each required view by ID in a fixed order. It calls the
 * constructor only when every one of those views is present, and the first absent view ends the
 * search with a NullPointerException. Every field is final and set once in the constructor, and
 * getRoot exposes the top of the tree for the caller to attach.
 */
package com.dordabex.whatsapp.dualspace.whatscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dordabex.whatsapp.dualspace.whatscan.R;
import com.dordabex.whatsapp.dualspace.whatscan.ui.view.StatusBarView;

public final class ActivityVideoDetailBinding implements ViewBinding {
    /**
     * A ConstraintLayout Group, so changing its visibility or elevation applies to each view it
     * references in the layout, and a whole set of controls can be shown or hidden at once.
     */
    @NonNull
    public final Group buttonGroup;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivVideoDetailDelete;
    @NonNull
    public final ImageView ivVideoDetailForward;
    @NonNull
    public final ImageView ivVideoDetailShare;
    /**
     * ExoPlayer's PlayerView, the surface that draws video frames; it shows nothing until a player
     * is set on it.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final SeekBar seekbarProgress;
    /**
     * Top of the inflated tree and the same object getRoot returns; clRoot is a separate lookup by
     * R.id.cl_root inside that tree.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPosition;

    public ActivityVideoDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Group buttonGroup, @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull ImageView ivPlay, @NonNull ImageView ivVideoDetailDelete, @NonNull ImageView ivVideoDetailForward, @NonNull ImageView ivVideoDetailShare, @NonNull LinearLayout llRightTopBtn, @NonNull ImageView maskBottom, @NonNull ImageView maskTop, @NonNull PlayerView playerView, @NonNull SeekBar seekbarProgress, @NonNull StatusBarView statusBar, @NonNull TextView tvDuration, @NonNull TextView tvName, @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.buttonGroup = buttonGroup;
        this.clRoot = clRoot;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.ivPlay = ivPlay;
        this.ivVideoDetailDelete = ivVideoDetailDelete;
        this.ivVideoDetailForward = ivVideoDetailForward;
        this.ivVideoDetailShare = ivVideoDetailShare;
        this.playerView = playerView;
        this.seekbarProgress = seekbarProgress;
        this.tvDuration = tvDuration;
        this.tvName = tvName;
        this.tvPosition = tvPosition;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the layout's own top view, unattached; without a
        // parent, LayoutInflater also ignores that view's layout_ attributes until it is added to
        // a container.
        View rootView = inflater.inflate(R.layout.activity_video_detail, null, false);
        // id is rewritten before each lookup, so when a lookup returns null it still names that
        // view for the throw at the end; for example, if ivBack and ivDownload were found but
        // iv_play is missing, id equals R.id.iv_play and no later view is searched.
        int id = R.id.button_group;
        // If the view carrying this ID is of another type, the cast fails with a
        // ClassCastException instead of yielding null.
        Group buttonGroup = (Group) rootView.findViewById(R.id.button_group);
        if (buttonGroup != null) {
            id = R.id.cl_root;
            ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
            if (clRoot != null) {
                id = R.id.iv_back;
                ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
                if (ivBack != null) {
                    id = R.id.iv_download;
                    ImageView ivDownload = (ImageView) rootView.findViewById(R.id.iv_download);
                    if (ivDownload != null) {
                        id = R.id.iv_play;
                        ImageView ivPlay = (ImageView) rootView.findViewById(R.id.iv_play);
                        if (ivPlay != null) {
                            id = R.id.iv_video_detail_delete;
                            ImageView ivVideoDetailDelete = (ImageView) rootView.findViewById(R.id.iv_video_detail_delete);
                            if (ivVideoDetailDelete != null) {
                                id = R.id.iv_video_detail_forward;
                                ImageView ivVideoDetailForward = (ImageView) rootView.findViewById(R.id.iv_video_detail_forward);
                                if (ivVideoDetailForward != null) {
                                    id = R.id.iv_video_detail_share;
                                    ImageView ivVideoDetailShare = (ImageView) rootView.findViewById(R.id.iv_video_detail_share);
                                    if (ivVideoDetailShare != null) {
                                        id = R.id.ll_right_top_btn;
                                        LinearLayout llRightTopBtn = (LinearLayout) rootView.findViewById(R.id.ll_right_top_btn);
                                        if (llRightTopBtn != null) {
                                            id = R.id.mask_bottom;
                                            ImageView maskBottom = (ImageView) rootView.findViewById(R.id.mask_bottom);
                                            if (maskBottom != null) {
                                                id = R.id.mask_top;
                                                ImageView maskTop = (ImageView) rootView.findViewById(R.id.mask_top);
                                                if (maskTop != null) {
                                                    id = R.id.player_view;
                                                    PlayerView playerView = (PlayerView) rootView.findViewById(R.id.player_view);
                                                    if (playerView != null) {
                                                        id = R.id.seekbar_progress;
                                                        SeekBar seekbarProgress = (SeekBar) rootView.findViewById(R.id.seekbar_progress);
                                                        if (seekbarProgress != null) {
                                                            id = R.id.status_bar;
                                                            StatusBarView statusBar = (StatusBarView) rootView.findViewById(R.id.status_bar);
                                                            if (statusBar != null) {
                                                                id = R.id.tv_duration;
                                                                TextView tvDuration = (TextView) rootView.findViewById(R.id.tv_duration);
                                                                if (tvDuration != null) {
                                                                    id = R.id.tv_name;
                                                                    TextView tvName = (TextView) rootView.findViewById(R.id.tv_name);
                                                                    if (tvName != null) {
                                                                        id = R.id.tv_position;
                                                                        TextView tvPosition = (TextView) rootView.findViewById(R.id.tv_position);
                                                                        if (tvPosition != null) {
                                                                            // Reached only when every lookup succeeded; the root
                                                                            // is cast to ConstraintLayout, so the layout's top
                                                                            // element must be one, and the checks above also
                                                                            // require the mask views, the status bar and
                                                                            // ll_right_top_btn to exist.
                                                                            return new ActivityVideoDetailBinding((ConstraintLayout) rootView, buttonGroup, clRoot, ivBack, ivDownload, ivPlay, ivVideoDetailDelete, ivVideoDetailForward, ivVideoDetailShare, llRightTopBtn, maskBottom, maskTop, playerView, seekbarProgress, statusBar, tvDuration, tvName, tvPosition);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved id into a package:type/entry string, giving a message
        // such as Missing required view with ID: <package>:id/iv_play.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
