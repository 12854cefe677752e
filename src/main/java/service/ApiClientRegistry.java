package service;

import api.Api;
import base.ClientSettings;

/** The API the service's clients serve. */
public final class ApiClientRegistry {
  public static final Api<ClientSettings> api = new Api<>();

  private ApiClientRegistry() {}
}
