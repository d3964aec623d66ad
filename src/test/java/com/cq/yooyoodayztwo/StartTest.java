package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;

import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

    @Test
    public void withNothingSavedTheStartOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
    }
}
