// Part of the backend stand-in: an error answer with its HTTP status.
package server;

/**
 * The body is {"status", "error", "message"}: the app's Retrofit layer reads OnErrorJSON
 * {error, status}, the libraries' OkHttpHelper reads ErrorModel {message}.
 */
public class ApiError extends RuntimeException {

    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }

    public static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, message);
    }
}
