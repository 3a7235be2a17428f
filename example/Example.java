/*
 * Logs one message per level at DEBUG, the error with a cause, then raises the level to ERROR so
 * the last warn falls below it.
 */
import com.ai.ipu.basic.log.ILogger;
import com.ai.ipu.basic.log.impl.BasicLogger;
import com.ai.ipu.basic.log.impl.IpuLevel;

public class Example {

    public static void main(String[] args) {
        ILogger log = new BasicLogger(Example.class, IpuLevel.DEBUG);
        log.debug("debug");
        log.info("info");
        log.warn("warn");
        log.error("error", new IllegalStateException("cause"));
        log.setLevel(IpuLevel.ERROR);
        log.warn("dropped");
    }
}
