package app.rx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime, so the scheduler name can be read reflectively from annotated methods and
 * types.
 */
@Documented
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerType {
  public static final String SCHEDULER_NONE = "none";
  /**
   * Single Scheduler type name.
   */
  @FileChangeNotifier
  public static final String SCHEDULER_SINGLE = "io.reactivex:single";
  
  /**
   * Computation Scheduler type name.
   */
  public static final String SCHEDULER_COMPUTATION = "io.reactivex:computation";

  /**
   * IO Scheduler type name.
   */
  public static final String SCHEDULER_IO = "io.reactivex:io";

  /**
   * New-Thread Scheduler type name.
   */
  public static final String SCHEDULER_NEW_THREAD = "io.reactivex:new-thread";

  /**
   * Trampoline Scheduler type name.
   */
  public static final String SCHEDULER_TRAMPOLINE = "io.reactivex:trampoline";

  /**
   * Custom Scheduler.
   */
  public static final String SCHEDULER_CUSTOM = "custom";
  
  // Has no default, so every use of the annotation must supply a name.
  String value();
}
