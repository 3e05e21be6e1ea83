// Stand-in for Firebase's AnalyticsConnector (a type only here).
package X8;

public interface b_2 {
}
