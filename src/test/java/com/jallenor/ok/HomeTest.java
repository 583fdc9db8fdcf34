package com.jallenor.ok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jallenor.ok.model.ApiPath;
import com.jallenor.ok.utils.AppConfig;
import com.jallenor.ok.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static MainActivity main(ApiPath apiPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("apiPath", (Serializable) apiPath);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    @Test
    public void updatePromptShowsOnlyWhenTheVersionConfigSaysAnUpdateIsOut() {
        ServerSupport.login("13800000001");
        ApiPath apiPath = AppConfig.getInstance().getApiPath();
        assertNull(main(apiPath).findViewById(R.id.tv_update));

        apiPath.setVersionUpdate(true);
        apiPath.setForcedUpdate(true);
        MainActivity main = main(apiPath);
        assertEquals(View.GONE, main.findViewById(R.id.tv_cancel).getVisibility());
        main.findViewById(R.id.tv_update).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(apiPath.getAndroidDownloadUrl(), download.getDataString());
        assertNull(main.findViewById(R.id.tv_update));
    }
}
