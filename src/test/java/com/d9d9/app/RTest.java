/*
 * Checks that every generated R constant matches the packaged resource table. It runs aapt over
 * target/app.ap_, then builds the expected dump line for each field of each R inner class and
 * asserts that the dump contains it.
 */
package com.d9d9.app;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdResolvesAtItsNumber() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_").start();
        String dump = new String(aapt.getInputStream().readAllBytes());
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String typeName = type.getSimpleName();
            for (Field field : type.getDeclaredFields()) {
                // For style fields, underscores become dots before matching. Fields of other types
                // keep their names unchanged.
                String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
                // %08x zero-pads the id to eight hex digits, so 0x7f010000 prints whole. The
                // trailing colon keeps a name from also matching a longer name that starts with
                // it.
                String line = String.format("resource 0x%08x %s:%s/%s:", field.getInt(null), BuildConfig.APPLICATION_ID, typeName, name);
                assertTrue(line, dump.contains(line));
            }
        }
    }
}
