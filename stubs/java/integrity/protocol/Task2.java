// Stand-in for the Play Integrity client's service task (not served): work run on the service connection.
package integrity.protocol;

public abstract class Task2 implements Runnable {}
