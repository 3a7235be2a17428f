/*
 * Checks the logger by capturing what reaches JUL: a handler on a named logger collects records,
 * and a swapped System.err captures console warnings. The cases cover the INFO default, the JUL
 * level each method logs at, and the warning printed when the level is set beneath the console
 * handler's.
 */
package com.ai.ipu.basic.log.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import com.ai.ipu.basic.reflect.ReflectUtil;

public class BasicLoggerTest {

    /**
     * Returns a list that fills as records are published to the named logger, so it must be taken
     * before the calls it should observe.
     */
    private static List<LogRecord> records(String name) {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Logger.getLogger(name).addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        return records;
    }

    /**
     * Runs the job with System.err sent to a buffer and returns the text it printed; the finally
     * block puts back the real stream even if the job throws.
     */
    private static String stderrOf(Runnable job) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // println of a non-public class, as System.err under surefire
        System.setErr(new PrintStream(out, true, "UTF-8") {
            @Override
            public void println(String x) {
                super.println(x);
            }
        });
        try {
            job.run();
        } finally {
            System.setErr(err);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void newLoggerStartsAtInfo() {
        BasicLogger log = new BasicLogger(BasicLoggerTest.class);
        List<LogRecord> got = records(BasicLoggerTest.class.getName());
        log.debug("dropped");
        log.info("kept");
        assertEquals(1, got.size());
        assertEquals("kept", got.get(0).getMessage());
    }

    @Test
    public void logsEachMethodAtItsJulLevelAndDropsUnderLevel() {
        BasicLogger log = new BasicLogger("levels", IpuLevel.DEBUG);
        List<LogRecord> got = records("levels");
        log.debug("d");
        log.info("i");
        log.warn("w", new Exception("cause"));
        log.error("e");
        log.setLevel(IpuLevel.ERROR);
        log.warn("dropped");
        List<Level> levels = new ArrayList<Level>();
        for (LogRecord record : got) {
            levels.add(record.getLevel());
        }
        assertEquals(Arrays.asList(Level.CONFIG, Level.INFO, Level.WARNING, Level.SEVERE), levels);
        // The warning's message joins its text and the cause's message with a colon, and the cause
        // also travels as the record's thrown.
        assertEquals("w:cause", got.get(2).getMessage());
        assertEquals("cause", got.get(2).getThrown().getMessage());
    }

    @Test
    public void setLevelUnderConsoleLevelLowersConsoleAndWarns() throws Exception {
        final BasicLogger log = new BasicLogger("console");
        // ERROR is not below the console handler's level, so nothing is printed.
        assertEquals("", stderrOf(() -> log.setLevel(IpuLevel.ERROR)));
        String warning = stderrOf(() -> log.setLevel(IpuLevel.DEBUG));
        assertTrue(warning, warning.contains("否则只输出INFO日志，DEBUG日志将丢失"));
        // The root's first handler now sits at CONFIG, the JUL level that DEBUG maps to.
        assertEquals(Level.CONFIG, Logger.getLogger("").getHandlers()[0].getLevel());
        assertEquals(true, ReflectUtil.invokeMethod(new ArrayList<Object>(), "add", new Object[] { null }));
        // Empty properties leave the root logger with no handlers, so lowering to DEBUG finds no
        // console level to warn about.
        LogManager.getLogManager().readConfiguration(new ByteArrayInputStream(new byte[0]));
        try {
            assertEquals("", stderrOf(() -> log.setLevel(IpuLevel.DEBUG)));
        } finally {
            // Reloads the default configuration so later tests see the usual root handlers again.
            LogManager.getLogManager().readConfiguration();
        }
    }
}
