/*
 * Launches the home screen and checks that its visible texts include both tab titles built from
 * the page config.
 */
package net.duohuo.magapp.testing;

import net.duohuo.magappx.main.IndexTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsTheTabsOfThePageConfig() {
        IndexTabActivity home = launch();
        String texts = screen(home);
        assertTrue(texts, texts.contains("首页") && texts.contains("消息"));
    }
}
