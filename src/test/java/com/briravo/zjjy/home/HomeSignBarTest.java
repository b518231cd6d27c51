/*
 * Runs MainActivity against a stub server started on a copy of the data set in which the first
 * order has no sign entry. The test waits for the sign bar to appear, taps its control and checks
 * that order details are started for order o1. tearDown stops this server and clears the zjjy.host
 * property so later tests do not reach it.
 */
package com.briravo.zjjy.home;

import android.content.Intent;
import android.view.View;

import com.briravo.zjjy.AppTestSupport;
import com.briravo.zjjy.MainActivity;
import com.briravo.zjjy.R;
import com.briravo.zjjy.base.config.HostConfig;
import com.briravo.zjjy.my.OrderDetailsActivity;
import com.briravo.zjjy.study.StudyFlowTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** On the home tab a done order whose agreement is unsigned (123) shows the sign bar, which opens the order. */
@RunWith(RobolectricTestRunner.class)
public class HomeSignBarTest {
    private StubServer server;
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("zjjy.host");
    }

    @Test
    public void unsignedOrderShowsTheSignBar() throws Exception {
        // The data set with the first (done) order's agreement not yet signed.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // Removing the sign field of the first order is the only change to the data set; the
        // source path is resolved against the working directory of the test run.
        data.getAsJsonArray("orders").get(0).getAsJsonObject().remove("sign");
        Path file = Files.createTempDirectory("home").resolve("data.json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // This server is started on the temp file rather than through AppTestSupport, and its URL
        // is set as zjjy.host before HostConfig.getInstance().init(3) and the login run.
        server = StubServer.start(file, 0);
        System.setProperty("zjjy.host", server.baseUrl());
        HostConfig.getInstance().init(3);
        StudyFlowTest.login();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View bar = controller.get().findViewById(R.id.qm_b_rl);
        AppTestSupport.await(() -> bar.getVisibility() == View.VISIBLE);

        controller.get().findViewById(R.id.ctrl_tv).performClick();
        // The tap only queues the intent on the shadow; the orderId extra ties it to the first
        // order, o1.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1", next.getStringExtra("orderId"));
    }
}
