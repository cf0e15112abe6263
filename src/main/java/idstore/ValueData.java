/*
 * Mutable value with a status code and expiry time.
 */
package idstore;

public final class ValueData {

    public String value;
    public int code;
    public long expiredTime;

    @Override
    public final String toString() {
        // A null value prints as value='null'.
        return "ValueData{value='" + value + "', code=" + code + ", expired=" + expiredTime + "}";
    }

}
