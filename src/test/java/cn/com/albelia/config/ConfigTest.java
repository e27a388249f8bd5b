package cn.com.albelia.config;

import org.robolectric.annotation.Config;

import cn.com.albelia.AppTest;

/** Base of this package's tests: they run in the app's own language. */
@Config(qualifiers = "zh-rCN")
public abstract class ConfigTest extends AppTest {
}
