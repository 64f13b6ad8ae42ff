/*
 * Runnable that, when the host's deform filter wrapper exists, calls its b method and then asks
 * the host's glView to render. With no wrapper it requests no render.
 */
package sticker.deform;

import org.wysaid.nativePort.CGEDeformFilterWrapper;

public final class RenderRequestTask implements Runnable
{
    public final RenderHost host;

    @Override
    public final void run()
    {
        final CGEDeformFilterWrapper wrapper = this.host.outer.wrapper;
        if (wrapper != null)
        {
            wrapper.b();
            this.host.outer.glView.requestRender();
        }
    }

    public RenderRequestTask(final RenderHost host)
    {
        this.host = host;
    }
}
