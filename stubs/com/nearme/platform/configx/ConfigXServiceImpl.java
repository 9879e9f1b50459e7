package com.nearme.platform.configx;

import com.nearme.config.IConfigXService;

/** Stand-in for the maker's platform library's config service, registered by the service table. */
public class ConfigXServiceImpl implements IConfigXService {
}
