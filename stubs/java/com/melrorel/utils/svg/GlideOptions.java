/*
 * The request options that Glide's annotation processor generates beside GlideRequests for an
 * app module; the source has no module, so it is written here: GlideRequests only makes one and
 * applies other options to it.
 */
package com.melrorel.utils.svg;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
}
