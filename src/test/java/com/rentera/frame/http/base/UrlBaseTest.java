/*
 * Checks which strings getImageUrl passes through and which get the image host.
 */
package com.rentera.frame.http.base;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class UrlBaseTest {

    @Test
    public void webAndLocalPathsStayBareNamesGetTheImageHost() throws Exception {
        UrlBase url = UrlBase.INSTANCE;
        url.setImageUrl("http://host/");
        assertEquals("http://other/a.png", url.getImageUrl("http://other/a.png"));
        File file = File.createTempFile("img", ".png");
        assertEquals(file.getPath(), url.getImageUrl(file.getPath()));
        // The trailing space is dropped and the bare name gets the host in front.
        assertEquals("http://host/a.png", url.getImageUrl("a.png "));
        assertEquals("", url.getImageUrl(""));
    }
}
