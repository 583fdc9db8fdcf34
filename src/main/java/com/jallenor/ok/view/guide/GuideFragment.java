/*
 * Displays one full-screen guide image chosen by a page number. getInstance stores the number in
 * the fragment's arguments, and onViewCreated reads it back and picks guide_1, guide_2 or guide_3.
 */
package com.jallenor.ok.view.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenor.ok.R;
import com.jallenor.ok.view.chat.pickerimage.fragment.BaseFragment;

public class GuideFragment extends BaseFragment {

    private int position;
    private ImageView iv_guide;

    /**
     * Passing the number through setArguments rather than a field lets it survive when the system
     * recreates the fragment.
     */
    public static GuideFragment getInstance(int position){
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the container are not applied to the
        // root view.
        return inflater.inflate(R.layout.fragment_guide1, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_guide = (ImageView) findView(R.id.iv_guide);
        position = getArguments().getInt("position");

        // Only 1, 2 and 3 are mapped; any other number leaves whatever image the layout defines.
        switch (position){
            case 1:
                iv_guide.setImageResource(R.mipmap.guide_1);
                break;
            case 2:
                iv_guide.setImageResource(R.mipmap.guide_2);
                break;
            case 3:
                iv_guide.setImageResource(R.mipmap.guide_3);
                break;
        }

    }


}
