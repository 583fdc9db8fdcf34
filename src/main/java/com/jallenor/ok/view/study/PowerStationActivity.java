/*
 * Study center screen with three entry views, each opening LibsCenterActivity with a different
 * TYPE_ value in the "type" extra, and a horizontal list of cases shown through CasesAdapter. The
 * list is filled locally in onCreate with no network request.
 */
package com.jallenor.ok.view.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.imooc.lib_commin_ui.base.BaseActivity;
import com.jallenor.ok.R;
import com.jallenor.ok.model.Cases;
import com.jallenor.ok.model.MediaItem;
import com.jallenor.ok.model.MediumItem;
import com.jallenor.ok.model.QAItem;

import java.util.ArrayList;
import java.util.List;

public class PowerStationActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView rc_cases;
    private RecyclerView rc_video_new_cases;
    private CasesAdapter casesAdapter;
    private VideoAdapter videoAdapter;
    private CaliberAdapter caliberAdapter;
    private MediaAdapter mediaAdapter;
    private List<Cases> casesList = new ArrayList<>();
    private List<MediaItem> mediaItemList = new ArrayList<>();
    private List<MediumItem> mediumItemList = new ArrayList<>();
    private List<QAItem> qaItemList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        translucentStatusBar = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_center);
        findViewById(R.id.view_caliber).setOnClickListener(this);
        findViewById(R.id.view_media).setOnClickListener(this);
        findViewById(R.id.view_video).setOnClickListener(this);

        rc_cases = findViewById(R.id.rc_cases);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rc_cases.setLayoutManager(layoutManager);
        // The bounds 0 to 5 inclusive add six default-constructed Cases, so the horizontal list
        // shows six items.
        for (int i = 0; i <=5 ; i++) {
            Cases cases = new Cases();
            casesList.add(cases);
        }
        casesAdapter = new CasesAdapter(casesList);
        rc_cases.setAdapter(casesAdapter);
    }

    @Override
    public void onClick(View view) {
        // LibsCenterActivity reads the "type" extra with a default of 0. Clicks on views other
        // than the three below build the intent but start nothing.
        Intent intent = new Intent(this,LibsCenterActivity.class);
        switch (view.getId()) {
            case R.id.view_caliber:
                intent.putExtra("type", LibsCenterActivity.TYPE_CALIBER);
                startActivity(intent);
                break;
            case R.id.view_media:
                intent.putExtra("type", LibsCenterActivity.TYPE_MEDIA);
                startActivity(intent);
                break;
            case R.id.view_video:
                intent.putExtra("type", LibsCenterActivity.TYPE_VIDEO);
                startActivity(intent);
                break;
        }
    }
}
