/*
 * Plays one video full screen with standard playback controls, taking the file path from the
 * shared SelectedMedia.path value, which must be set before this activity opens. The back icon
 * goes through onBackPressed, and each resume opens the same path again and starts it.
 */
package com.jaldevex.whatsweb.statussaver.StatusSaver;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldevex.whatsweb.statussaver.R;

import media.SelectedMedia;

public class VideoPlayerActivity extends AppCompatActivity {

    VideoView videoView;
    String videoPath;
    ImageView backButton;

    private void goBack(View v) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_activity_video_player);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        backButton = findViewById(R.id.backIV);
        backButton.setOnClickListener(view -> VideoPlayerActivity.this.goBack(view));
        // Read once here and kept in videoPath so onResume can reload the same file.
        videoPath = SelectedMedia.path;
        videoView = findViewById(R.id.displayVV);
        videoView.setVideoPath(videoPath);
        MediaController mediaController = new MediaController(this);
        // Anchoring places the control bar relative to the video view.
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.setVideoPath(videoPath);
        videoView.start();
    }
}
