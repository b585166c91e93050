// Plain stand-in for CameraX's DirectExecutor (a device that is not rebuilt).
package H;

import java.util.concurrent.Executor;

public final class a_2 implements Executor {
	@Override
	public void execute(Runnable command) {
		command.run();
	}
}
