// Stand-in for WebRTC's StatsReport: a report is its list of named values.
package org.webrtc;

public class StatsReport {
    public final Value[] values;

    public StatsReport(Value[] values) {
        this.values = values;
    }

    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
