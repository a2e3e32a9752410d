/*
 * Exposes the single service address as a public compile-time constant.
 */
package id.go.callelin.bkd.simoker.data.network;

public class Api {

    public static final String BASE_URL = "https://api.example/service.php";

}
