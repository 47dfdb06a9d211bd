// Stand-in for Firebase Remote Config's defaults parser (see FirebaseRemoteConfig): reads an XML resource
// of <entry><key>name</key><value>text</value></entry> elements.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DefaultsXmlParser {
    public static Map<String, String> getDefaultsFromXml(Context context, int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName())) {
                        if (key != null && value != null) defaults.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = xml.getText();
                    else if (tag.equals("value")) value = xml.getText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        return defaults;
    }
}
