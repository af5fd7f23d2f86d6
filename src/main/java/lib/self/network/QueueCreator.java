package lib.self.network;

/**
 * Request queues of the volley-style tasks: screens use the foreground queue, work that outlives a
 * screen (downloads, uploads) the background one. Each queue cancels its own requests only.
 */
public class QueueCreator {

    public enum TQueueType {
        foreground, background
    }
}
