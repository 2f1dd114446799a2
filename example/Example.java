/*
 * Fetches the URL given as the first command-line argument on a background thread, then prints the
 * response body or the name of the failure callback that fired.
 */
import com.allen.http.framework.HttpRequest;
import com.allen.http.framework.TaskHandler;

public class Example {

	public static void main(String[] args) {
		new HttpRequest().request(args[0], new TaskHandler<String>() {

			public String parseResult(String data) {
				// Returns the body unchanged, so onSuccess prints the raw text.
				return data;
			}

			public void onSuccess(String data) {
				System.out.println(data);
			}

			public void onFail() {
				System.out.println("onFail");
			}

			public void onNetError() {
				System.out.println("onNetError");
			}

			public void onError() {
				System.out.println("onError");
			}

			public void onFinish() {
			}
		});
	}
}
