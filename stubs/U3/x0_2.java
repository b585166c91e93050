// Stand-in name: the build's short name for kotlinx.coroutines.Job.
package U3;

import kotlinx.coroutines.Job;

public interface x0_2 extends Job {
}
