package app.chat.call;

/**
 * Type of HudFragment's statsReporter field; nothing reports stats through it.
 */
public class StatsReporter {
}
